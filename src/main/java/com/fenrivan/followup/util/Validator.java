package com.fenrivan.followup.util;

/**
 * Checks of text values.
 */
public class Validator {

    /** True when the text is null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
