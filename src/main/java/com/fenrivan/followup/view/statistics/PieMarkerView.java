/*
 * Draws the popup shown over a highlighted pie slice. Each slice label holds three parts separated
 * by "$": a name, a count and a colour int. The name and the slice value fill the title, the count
 * fills the second line, and the colour becomes the stroke of a white rounded background.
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
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PieMarkerView extends MarkerView {

    private TextView tvTitle;
    private TextView tvCount;
    private Context mContent;

    public PieMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        this.mContent = context;
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        PieEntry entry = (PieEntry)e;
        // For example, the label "A$12$255" splits into ["A", "12", "255"]. At least three parts
        // are needed, and the third must parse as an int.
        String[] arr = entry.getLabel().split("\\$");
        tvTitle.setText(arr[0] + "：" + e.getY() + "%");
        tvCount.setText(mContent.getString(R.string.statistics_join_group_number) + arr[1]);
        // Passes 10, white, 1dp converted to pixels, and the parsed third label part to the
        // drawable helper.
        setBackgroundDrawable(DrawableUtils.getRadiusDrawableWithPxStroke(getContext(), 10, Color.WHITE, DensityUtils.dp2px(getContext(), 1), Integer.parseInt(arr[2])));
        // The superclass call comes last so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // With width 200 and height 80 the offset is (-100, -80), which centres the marker
        // horizontally with its bottom edge on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
