// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a bar chart. It draws
// its bars from 0 up to each entry's value, each value (through its data set's formatter) above its bar and the
// x axis labels (through the axis formatter) below.
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike MPAndroidChart by default, no grid lines, y axis labels, description or legend
        // are drawn, and the y scale always runs from 0 to the largest value.
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        float textSize = 10 * density;
        float left = 8 * density, right = getWidth() - 8 * density;
        float top = 8 * density + textSize, bottom = getHeight() - 8 * density - textSize;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY <= 0f) {
            maxY = 1f;
        }
        float slots = maxX - minX + 1f;
        float slotWidth = (right - left) / slots;
        float barWidth = slotWidth * mData.getBarWidth();

        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        IAxisValueFormatter xFormatter = getXAxis().getValueFormatter();
        for (IBarDataSet set : mData.getDataSets()) {
            List<Integer> colors = set.getColors();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() - minX + 0.5f) * slotWidth;
                float barTop = bottom - (bottom - top) * e.getY() / maxY;
                paint.setColor(colors.isEmpty() ? Color.BLUE : colors.get(i % colors.size()));
                canvas.drawRect(cx - barWidth / 2, barTop, cx + barWidth / 2, bottom, paint);

                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                IValueFormatter formatter = set.getValueFormatter();
                // Every data set's values get data set index 0; the library passes each set's own
                // index.
                String value = formatter != null ? formatter.getFormattedValue(e.getY(), e, 0, mViewPortHandler)
                        : String.valueOf(e.getY());
                canvas.drawText(value, cx, mDrawValueAboveBar ? barTop - 2 * density : barTop + textSize, paint);

                if (getXAxis().isDrawLabelsEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(textSize);
                    // One label goes under each entry, while the library spaces x labels itself
                    // and puts them on top by default.
                    String label = xFormatter != null ? xFormatter.getFormattedValue(e.getX(), getXAxis())
                            : String.valueOf((int) e.getX());
                    canvas.drawText(label, cx, bottom + textSize + 2 * density, paint);
                }
            }
        }
    }
}
