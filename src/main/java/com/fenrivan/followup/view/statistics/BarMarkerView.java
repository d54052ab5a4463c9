/*
 * Popup for a tapped chart entry. The title is the entry's x value through the axis formatter, and
 * the second line is a joined-group label followed by the y value through the same formatter. The
 * bubble has a white rounded background with a 1dp colored border, and it is placed centered above
 * the touched point.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DrawableUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BarMarkerView extends MarkerView {

    private TextView tvTitle, tvCount;
    private IAxisValueFormatter xAxisValueFormatter;
    private Context context;

    public BarMarkerView(Context context, IAxisValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);
        xAxisValueFormatter = formatter;
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
        this.context = context;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // With a week formatter, an x of 3 shows the string resource three.
        tvTitle.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        tvCount.setText(context.getString(R.string.statistics_join_group_number) + xAxisValueFormatter.getFormattedValue(e.getY(), null));
        setBackgroundDrawable(DrawableUtils.getRadiusDrawableWithPxStroke(getContext(), 10, Color.WHITE,
                DensityUtils.dp2px(getContext(), 1f), Color.parseColor("#42E3F2")));
        // Called last so the base class measures and lays out the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and puts its bottom edge at the point. A 200 by 80 pixel
        // marker gets an offset of -100, -80.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
