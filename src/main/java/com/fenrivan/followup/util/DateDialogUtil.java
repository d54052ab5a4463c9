package com.fenrivan.followup.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Date pickers that write the picked day (yyyy-MM-dd) into a text view and open on the day it
 * already shows.
 */
public class DateDialogUtil {

    /** Any day from 1900 up to today (no future dates, e.g. a birth date). */
    public static void beforeTodayAutoSetTextView(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView, null, null, false, false);
    }

    /** Any day from 1900 to 2100. */
    public static void allDateAutoSetTextView(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView, null, null, true, false);
    }
}
