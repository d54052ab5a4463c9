package com.fenrivan.followup.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：选中的日期以 yyyy-MM-dd 写入文本框
 */
public class DateDialogUtil {

    private static final String PATTERN = "yyyy-MM-dd";

    /** Any date; the picker opens on the date already in the field, or today. */
    public static DatePickerDialog allDateAutoSetTextView(Context context, TextView textView) {
        return show(context, textView, false, false);
    }

    /** As allDateAutoSetTextView, with a button that empties the field. */
    public static DatePickerDialog allDateAutoSetTextViewWithClear(Context context, TextView textView) {
        return show(context, textView, false, true);
    }

    /** Only dates up to today. */
    public static DatePickerDialog beforeTodayAutoSetTextView(Context context, TextView textView) {
        return show(context, textView, true, false);
    }

    /** Only dates up to today, with a button that empties the field. */
    public static DatePickerDialog beforeTodayAutoSetTextViewWithClear(Context context, TextView textView) {
        return show(context, textView, true, true);
    }

    private static DatePickerDialog show(Context context, final TextView textView, boolean beforeToday, boolean withClear) {
        Calendar calendar = Calendar.getInstance();
        String current = textView.getText() == null ? "" : textView.getText().toString();
        Date shown = current.isEmpty() ? null : DateUtil.getDate(current, PATTERN);
        if (shown != null) {
            calendar.setTime(shown);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            textView.setText(DateUtil.getDateTimeStr(picked.getTime(), PATTERN));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (beforeToday) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        if (withClear) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", (d, which) -> textView.setText(""));
        }
        dialog.show();
        return dialog;
    }
}
