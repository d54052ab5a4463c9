/*
 * Builds rounded rectangles whose corner radius is given in dp and turned into pixels with
 * DensityUtils.dp2px. The String overloads parse their colours with Color.parseColor, which throws
 * on text it does not know, and then pass them to the int overloads; the stroked variants build
 * the same shape and add a border.
 */
package com.fenrivan.followup.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds made in code: a fill colour, a corner radius in dp and, for the
 * stroked ones, a border whose width is given in pixels.
 */
public class DrawableUtils {

    public static GradientDrawable getRadiusDrawable(Context context, int radiusDp, String fillColor) {
        return getRadiusDrawable(context, radiusDp, Color.parseColor(fillColor));
    }

    public static GradientDrawable getRadiusDrawable(Context context, int radiusDp, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // For example, 4 dp on a screen of density 2.0 gives (int) (8 + 0.5) = 8 px.
        drawable.setCornerRadius(DensityUtils.dp2px(context, radiusDp));
        drawable.setColor(fillColor);
        return drawable;
    }

    public static GradientDrawable getRadiusDrawableWithPxStroke(Context context, int radiusDp, String fillColor,
                                                                 int strokePx, String strokeColor) {
        return getRadiusDrawableWithPxStroke(context, radiusDp, Color.parseColor(fillColor), strokePx,
                Color.parseColor(strokeColor));
    }

    public static GradientDrawable getRadiusDrawableWithPxStroke(Context context, int radiusDp, int fillColor,
                                                                 int strokePx, int strokeColor) {
        GradientDrawable drawable = getRadiusDrawable(context, radiusDp, fillColor);
        // The stroke width is used as given in pixels, not converted like the radius, so it looks
        // thinner on denser screens.
        drawable.setStroke(strokePx, strokeColor);
        return drawable;
    }
}
