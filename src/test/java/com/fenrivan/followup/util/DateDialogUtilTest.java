/*
 * Opens each DateDialogUtil picker on a TextView, presses a button in the dialog it shows, and
 * checks the text written back. The field's starting text seeds the picker's day. The expected
 * value is formatted yyyy-MM-dd in the default locale.
 */
package com.fenrivan.followup.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.fenrivan.followup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The date fields of the record and plan screens: the picked day is written as yyyy-MM-dd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateDialogUtilTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void click(int id) {
        // Acts on the most recently shown dialog, so it must follow the call that opens the
        // picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void anyDateKeepsAFutureDay() {
        TextView field = new TextView(activity);
        field.setText("2099-03-04");
        DateDialogUtil.allDateAutoSetTextView(activity, field);
        click(R.id.tv_ok);
        assertEquals("2099-03-04", field.getText().toString());
    }

    @Test
    public void beforeTodayBringsAFutureDayBackToToday() {
        TextView field = new TextView(activity);
        field.setText("2099-03-04");
        DateDialogUtil.beforeTodayAutoSetTextView(activity, field);
        click(R.id.tv_ok);
        // 2099-03-04 is after today, so this picker replaces it with today's date, formatted at
        // the moment of the check.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), field.getText().toString());
    }

    @Test
    public void clearEmptiesTheField() {
        TextView field = new TextView(activity);
        field.setText("2020-05-06");
        DateDialogUtil.beforeTodayAutoSetTextViewWithClear(activity, field);
        click(R.id.tv_clear);
        assertEquals("", field.getText().toString());
    }
}
