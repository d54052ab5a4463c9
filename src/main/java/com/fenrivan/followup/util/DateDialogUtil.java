package com.fenrivan.followup.util;

import android.content.Context;
import android.widget.TextView;

/**
 * 日期选择对话框：选中的日期以 yyyy-MM-dd 写入文本框。The picker opens on the date already in the
 * field, or today; it is {@link DialogFactory#datePicker}.
 */
public class DateDialogUtil {

    /** Any date (1900 to 2100). */
    public static void allDateAutoSetTextView(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView, null, null, true, false);
    }

    /** As allDateAutoSetTextView, with a button that empties the field. */
    public static void allDateAutoSetTextViewWithClear(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView, null, null, true, true);
    }

    /** Only dates up to today. */
    public static void beforeTodayAutoSetTextView(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView);
    }

    /** Only dates up to today, with a button that empties the field. */
    public static void beforeTodayAutoSetTextViewWithClear(Context context, TextView textView) {
        DialogFactory.INSTANCE.datePicker(context, textView, true);
    }
}
