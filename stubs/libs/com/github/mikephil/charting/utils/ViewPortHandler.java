// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the chart's drawing area, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float scaleX = 1f;
    private float scaleY = 1f;

    public RectF getContentRect() {
        return contentRect;
    }

    public void setChartDimens(float width, float height) {
        contentRect.set(0, 0, width, height);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Back to no zoom. */
    public void fitScreen() {
        setScale(1f, 1f);
    }

    public void zoom(float scaleX, float scaleY) {
        setScale(this.scaleX * scaleX, this.scaleY * scaleY);
    }
}
