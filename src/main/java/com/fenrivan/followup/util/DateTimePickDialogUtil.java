package com.fenrivan.followup.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 日期控件的显示设置
 */
public class DateTimePickDialogUtil {

    /**
     * Hides the day field of a spinner-mode DatePicker, leaving year and month.
     */
    public static void hideDay(DatePicker datePicker) {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (dayId != 0) {
            View day = datePicker.findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }
}
