/*
 * Draws through its own Matrix (ScaleType.MATRIX). fit() resets that matrix to the fitted scale
 * whenever the drawable or the size changes. Pinches go through a ScaleGestureDetector and are
 * clamped between fitScale and four times fitScale, and one-finger drags move the picture while it
 * is zoomed. The current zoom is read back from the matrix, so comparing it with fitScale is how
 * the view tells whether the picture is zoomed.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user zooms with two fingers (from the fitted size up to four times) and drags
 * while zoomed; the picture is fitted to the view, centred, whenever a new one is set.
 */
public class ScaleImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float fitScale = 1f;
    private float lastX;
    private float lastY;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix has no visible effect unless the scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // For example, fitScale 0.5, current 1.8 and a gesture factor of 1.2 give 2.16,
                // which is clamped to 2.0.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, current * factor));
                // The factor is recomputed so that the applied step lands exactly on the clamped
                // scale: 2.0 / 1.8 ≈ 1.11.
                factor = target / current;
                // Scaling about the focus point keeps the spot between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Until the view has a size, fit() returns at once, and onSizeChanged fits the picture
        // later.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the whole picture into the view, centred. */
    private void fit() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        // Returns when there is nothing to fit: no drawable, no size yet, or a drawable without an
        // intrinsic size.
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // For example, a 1080×1920 view and a 2000×1000 image give min(0.54, 1.92) = 0.54, so the
        // image is drawn 1080×540 and shifted down (1920 − 540) / 2 = 690.
        fitScale = Math.min(vw / dw, vh / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((vw - dw * fitScale) / 2f, (vh - dh * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Scaling is always uniform and nothing rotates the matrix, so MSCALE_X alone is the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Lets the pager turn pages while the picture is not zoomed.
                getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale);
                break;
            case MotionEvent.ACTION_MOVE:
                // The picture is not dragged during a pinch, with more than one finger down, or
                // while it is at the fitted size.
                if (!scaleDetector.isInProgress() && currentScale() > fitScale && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated on every move, even an ignored one, so a drag that follows a pinch does
                // not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture coming to the detector.
        return true;
    }
}
