package com.fenrivan.followup.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds built in code: rounded rectangles of one colour.
 */
public class DrawableUtils {

    /**
     * A rounded rectangle filled with color ("#RRGGBB"); radius is in dp.
     */
    public static GradientDrawable getRadiusDrawable(Context context, int radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtils.dp2px(context, radius));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
