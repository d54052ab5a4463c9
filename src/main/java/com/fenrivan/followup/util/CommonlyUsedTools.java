package com.fenrivan.followup.util;

/**
 * Checks of what a doctor types in the account and record forms.
 */
public final class CommonlyUsedTools {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private CommonlyUsedTools() {
    }

    /**
     * A resident identity card number: 18 characters, 17 digits and a check character (a digit
     * or X, computed from the others by ISO 7064 MOD 11-2) with a real date of birth in characters
     * 7-14; or the old 15-digit form with a date yyMMdd in 7-12.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9X]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        format.setLenient(false);
        try {
            java.util.Date date = format.parse(yyyyMMdd);
            return date != null && date.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
