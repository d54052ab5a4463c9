/*
 * Formats chart axis values. With the "week" flag, the values 1 to 7 map to the string resources
 * one to seven. Any other value, and every value under other flags, is shown as a whole number
 * with comma grouping.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Context;

import com.fenrivan.followup.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class CustomXAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;
    private String timeFlag;
    private Context context;

    public CustomXAxisValueFormatter(String timeFlag,Context context) {
        this.timeFlag = timeFlag;
        // Groups thousands and drops decimals, so 1234.6 shows as 1,235.
        mFormat = new DecimalFormat("###,###,###,##0");
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        if (timeFlag.equals("week")) {
            String week = null;
            // Exact float comparisons: 1.5 does not match any day and is formatted as 2 by the
            // number pattern.
            if (value == 1) {
                week = context.getString(R.string.one);
            } else if (value == 2) {
                week = context.getString(R.string.two);
            } else if (value == 3) {
                week = context.getString(R.string.three);
            } else if (value == 4) {
                week = context.getString(R.string.four);
            } else if (value == 5) {
                week = context.getString(R.string.five);
            } else if (value == 6) {
                week = context.getString(R.string.six);
            } else if (value == 7) {
                week = context.getString(R.string.seven);
            } else {
                week = mFormat.format(value);
            }
            return week;
        } else {
            return mFormat.format(value);
        }
    }

}
