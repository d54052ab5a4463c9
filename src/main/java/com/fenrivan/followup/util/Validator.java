package com.fenrivan.followup.util;

/**
 * Checks of the values the screens send.
 */
public class Validator {

    /** Null, empty or only white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
