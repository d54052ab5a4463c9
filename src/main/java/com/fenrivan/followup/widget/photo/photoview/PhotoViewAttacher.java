/*
 * Turns the touch events handed to onTouchEvent into tap callbacks for an ImageView. A
 * GestureDetector reports back to this object. When a single tap is confirmed, displayRect maps
 * the drawable's bounds into view coordinates. The tap goes to the photo listener as fractions of
 * that rectangle if it lands inside and a photo listener is set. Otherwise it goes to the view
 * listener in view pixels.
 */
package com.fenrivan.followup.widget.photo.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Tells a {@link PhotoView}'s taps apart: a tap on the shown photo goes to the photo-tap listener with
 * the point relative to the photo (0..1), a tap beside it to the view-tap listener.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // The detector calls back into this object's overrides, so it only sees gestures when each
        // event is passed in through onTouchEvent.
        mDetector = new GestureDetector(imageView.getContext(), this);
    }

    boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes onTouchEvent report the down as handled, so a view that returns
        // that result keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect = displayRect();
        float x = e.getX();
        float y = e.getY();
        // Example: rect.left 100 and width 400, tap at x 300, gives (300 - 100) / 400 = 0.5. With
        // no photo listener set, a tap on the photo falls through to the view listener.
        if (rect != null && rect.contains(x, y) && mPhotoTapListener != null) {
            mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            return true;
        }
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
        // The tap counts as consumed even when neither listener is set.
        return true;
    }

    /** Where the photo is drawn in the view, or null while there is none. */
    private RectF displayRect() {
        Drawable d = mImageView.getDrawable();
        // A drawable with no intrinsic size reports -1, and a zero or negative size would give no
        // usable rectangle to divide by.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Working on a copy keeps postTranslate from changing the view's own image matrix.
        Matrix matrix = new Matrix(mImageView.getImageMatrix());
        // The image matrix places the drawable inside the padded content area, so adding the
        // padding gives the same view coordinates that MotionEvent.getX and getY use.
        matrix.postTranslate(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        matrix.mapRect(rect);
        return rect;
    }
}
