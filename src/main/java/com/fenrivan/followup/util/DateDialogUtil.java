package com.fenrivan.followup.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date pickers that write the picked day (yyyy-MM-dd) into a text view. The picker opens on the
 * view's date, or today. "beforeToday" pickers allow no day after today; "WithClear" ones have a
 * button that empties the view.
 */
public class DateDialogUtil {

    public static void allDateAutoSetTextView(Context context, TextView textView) {
        show(context, textView, false, false);
    }

    public static void allDateAutoSetTextViewWithClear(Context context, TextView textView) {
        show(context, textView, false, true);
    }

    public static void beforeTodayAutoSetTextView(Context context, TextView textView) {
        show(context, textView, true, false);
    }

    public static void beforeTodayAutoSetTextViewWithClear(Context context, TextView textView) {
        show(context, textView, true, true);
    }

    private static void show(Context context, final TextView textView, boolean beforeToday, boolean withClear) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar shown = Calendar.getInstance();
        try {
            shown.setTime(format.parse(textView.getText().toString().trim()));
        } catch (ParseException e) {
            // not a date yet: open on today
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            textView.setText(format.format(picked.getTime()));
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (beforeToday) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        if (withClear) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清空", (d, which) -> textView.setText(""));
        }
        dialog.show();
    }
}
