/*
 * Null-safe string helpers: isNull treats null and the empty string alike, and doNullString maps
 * null to the empty string.
 */
package com.fenrivan.followup.util;

/**
 * 字符串处理类
 */
public class StringUtils {

    /**
     * 空字符串判断
     */
    public static boolean isNull(String str) {
        if (str == null || str.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * null字符串转为空字符串
     */
    public static String doNullString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

}
