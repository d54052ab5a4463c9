package com.fenrivan.followup.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resident identity card numbers: 18 characters (17 digits and a check character, the birth date at
 * 7-14) or the old 15 digits (birth date yyMMdd at 7-12).
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** A number of the right form, with a real birth date not in the future and, at 18, the right check. */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.ROOT);
        if (card.matches("\\d{15}")) {
            return isBirthDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isBirthDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS[sum % 11] == card.charAt(17);
    }

    /** The birth date, yyyyMMdd. */
    public static String getBirthByIdCard(String idCard) {
        String card = idCard.trim();
        if (card.length() == 15) {
            return "19" + card.substring(6, 12);
        }
        return card.substring(6, 14);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date()) && yyyyMMdd.compareTo("19000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
