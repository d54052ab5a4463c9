/*
 * Shows a full-screen photo fitted and centred, and passes every touch to its PhotoViewAttacher
 * first. Normal image-view touch handling runs only when the attacher does not consume the touch;
 * the tap listeners are stored on the attacher.
 */
package com.fenrivan.followup.widget.photo.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for a full-screen photo that reports taps on the photo and beside it
 * ({@link PhotoViewAttacher}).
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scale type is set before the attacher is created from this view.
        setScaleType(ScaleType.FIT_CENTER);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs only when the attacher returns false.
        return mAttacher.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
