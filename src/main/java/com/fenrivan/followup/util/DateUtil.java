package com.fenrivan.followup.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the screens show and send them: formatting, parsing and the ranges the filters use.
 */
public class DateUtil {

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Now in the given pattern, e.g. "yyyy-MM-dd". */
    public static String getNowDateTime(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowDate() {
        return getNowDateTime("yyyy-MM-dd");
    }

    /** Today in the given pattern. */
    public static String getDateToday(String pattern) {
        return getNowDateTime(pattern);
    }

    /** The day {@code days} days from today (negative: before) in the given pattern. */
    public static String getDateTodayBefore(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern).format(calendar.getTime());
    }

    /** The date in the given pattern. */
    public static String getDateTimeStr(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** The text parsed with the given pattern, or null when it does not match. */
    public static Date getDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Same as {@link #getDate}. */
    public static Date string2Date(String text, String pattern) {
        return getDate(text, pattern);
    }

    /**
     * A 13-digit millisecond time stamp in the given pattern; text that is not a number is
     * returned as it is.
     */
    public static String getDateStrBy13(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return format(pattern).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Whole calendar days from start to end (negative when end is earlier). */
    public static int daysBetween(Date start, Date end) {
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12); // noon: immune to daylight-saving shifts
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Seven days before now. */
    public static Calendar get7DayBeforeDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return calendar;
    }

    /** Seven days after now. */
    public static Calendar get7DayAfterDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar;
    }

    /** Days in the month; month runs from 1 to 12. */
    public static int getMonthDaysCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The month {@code monthsBack} months before this one, as "yyyy-MM". */
    public static String getPreviousMonth(int monthsBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthsBack);
        return format("yyyy-MM").format(calendar.getTime());
    }

    /** The year {@code yearsBack} years before this one, as "yyyy". */
    public static String getPreviousYear(int yearsBack) {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - yearsBack);
    }

    /** How many months the "yyyy-MM" month lies before this one (0: this month). */
    public static int compareMonthToNow(String yearMonth) {
        Date date = getDate(yearMonth, "yyyy-MM");
        if (date == null) {
            return 0;
        }
        Calendar picked = Calendar.getInstance();
        picked.setTime(date);
        Calendar now = Calendar.getInstance();
        return (now.get(Calendar.YEAR) - picked.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - picked.get(Calendar.MONTH);
    }

    /** Time since start as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String calculateHoldingTime(Date start) {
        long seconds = Math.max(0, (System.currentTimeMillis() - start.getTime()) / 1000);
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
