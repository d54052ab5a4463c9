package com.fenrivan.library;

/**
 * Ids of the library's bindable property names, numbered densely from 0 in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int hint = 1;

  public static final int title = 2;
}
