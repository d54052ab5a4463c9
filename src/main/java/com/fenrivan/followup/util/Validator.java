package com.fenrivan.followup.util;

/**
 * 输入校验
 */
public class Validator {

    /**
     * null, "" and text of only white space are blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
