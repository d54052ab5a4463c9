package cn.com.dorlatec.dossier;

/**
 * Ids of the dossier module's bindable property names, numbered densely from 0 in alphabetical
 * order (the names its DataBinderMapperImpl lists).
 */
public class BR {
  public static final int _all = 0;

  public static final int medicalOrder = 1;

  public static final int vm = 2;
}
