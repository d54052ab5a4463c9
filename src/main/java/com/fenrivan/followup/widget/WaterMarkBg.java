/*
 * Draws a grey, rotated grid of repeated text blocks as a Drawable, so it can serve as a view
 * background. The constructor fixes the text size, converted from sp to pixels, and the line
 * height. draw measures the widest label to set the horizontal step, rotates the canvas about the
 * centre and tiles blocks over a square as wide as the diagonal. setAlpha and setColorFilter pass
 * through to the single paint.
 */
package com.fenrivan.followup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A background that repeats the given lines of text (who is looking, and when) across the whole
 * area, turned by the given angle, in the given font size (sp).
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;
    private final float lineHeight;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        // A null list becomes empty, and draw then paints nothing.
        this.labels = labels == null ? new ArrayList<>() : labels;
        this.degrees = degrees;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics());
        paint.setColor(Color.parseColor("#AEAEAE"));
        paint.setTextSize(textSize);
        // Lines sit 1.4 text sizes apart, e.g. 28px text gives 39.2px lines.
        lineHeight = textSize * 1.4f;
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // No labels or a zero-size area leaves nothing to draw.
        if (labels.isEmpty() || width == 0 || height == 0) {
            return;
        }
        float textWidth = 0;
        for (String label : labels) {
            textWidth = Math.max(textWidth, paint.measureText(label));
        }
        // Blocks are spaced by the widest label plus two line heights across, and by the label
        // count plus three line heights down; a 200px label with 39.2px lines and two labels gives
        // steps of 278.4 and 196.
        float stepX = textWidth + lineHeight * 2;
        float stepY = lineHeight * (labels.size() + 3);
        // The rotated canvas must still cover every corner, so tile a square on the diagonal.
        float diagonal = (float) Math.sqrt(width * (double) width + height * (double) height);
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        // For a 1080x1920 area the diagonal is about 2202.8, so rows run from about -141 to 2061
        // and columns from about -561 to 1641.
        for (float y = (height - diagonal) / 2; y < (height + diagonal) / 2; y += stepY) {
            for (float x = (width - diagonal) / 2; x < (width + diagonal) / 2; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    // The y value is the text baseline; each label of a block sits one line height
                    // below the previous one.
                    canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the text is painted, so the area behind shows through.
        return PixelFormat.TRANSLUCENT;
    }
}
