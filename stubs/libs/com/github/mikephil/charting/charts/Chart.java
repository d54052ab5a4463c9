// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the base of every chart view. It keeps
// the data, description, legend, x axis, marker, highlights and offsets the app sets, and draws nothing
// more than a plain view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart, this base draws nothing itself, not even a no-data text, and has no touch
 * handling, so description, legend, marker, highlights and tap highlighting are only stored.
 */
public abstract class Chart<T extends ChartData> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mHighLightPerTapEnabled = true;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and highlights. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** null or an empty array clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /**
     * Kept as given and used by no drawing; the library converts them from dp to pixels and
     * shrinks the content by them.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraOffsets[0] = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraOffsets[2] = offset;
    }

    public float[] getExtraOffsets() {
        return mExtraOffsets.clone();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }
}
