// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a pie chart and its drawing settings.
// It draws one slice per entry from the rotation angle on, in the data set's colours, the hole, and each
// slice's value (a percentage of the total when percent values are on) through the data set's formatter.
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawCenterText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    /**
     * Entry labels and centre text are never drawn here, whatever the switches, while the library
     * draws each entry's label on its slice and any centre text that is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        PieDataSet set = (PieDataSet) mData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 24 * density;
        if (radius <= 0f) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<Integer> colors = set.getColors();
        float angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // The library by default also draws a translucent ring just outside the hole, which this
        // stub leaves out.
        if (mDrawHole) {
            paint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * e.getValue() / total;
            float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value, e, 0, mViewPortHandler) : String.valueOf(value);
            double middle = Math.toRadians(angle + sweep / 2);
            // Values sit 12dp outside the pie, while the library draws them inside their slices by
            // default.
            float r = radius + 12 * density;
            canvas.drawText(text, cx + (float) (r * Math.cos(middle)), cy + (float) (r * Math.sin(middle)), paint);
            angle += sweep;
        }
    }
}
