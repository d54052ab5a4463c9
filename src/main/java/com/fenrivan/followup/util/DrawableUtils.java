package com.fenrivan.followup.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds drawn in code (labels such as a patient's bed number, chart markers).
 */
public class DrawableUtils {

    /** A filled rounded rectangle; radius in dp, colour as "#RRGGBB". */
    public static GradientDrawable getRadiusDrawable(Context context, int radiusDp, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(context, radiusDp));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** A filled rounded rectangle with a border; radius in dp, border width in px. */
    public static GradientDrawable getRadiusDrawableWithPxStroke(Context context, int radiusDp, int color,
                                                                 int strokePx, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(context, radiusDp));
        drawable.setColor(color);
        drawable.setStroke(strokePx, strokeColor);
        return drawable;
    }

    public static GradientDrawable getRadiusDrawableWithPxStroke(Context context, int radiusDp, String color,
                                                                 int strokePx, String strokeColor) {
        return getRadiusDrawableWithPxStroke(context, radiusDp, Color.parseColor(color), strokePx,
                Color.parseColor(strokeColor));
    }
}
