/*
 * Lays its children side by side and moves between them by scrolling its own content. mCurScreen
 * is the page index, and after each measure the scroll X is reset to mCurScreen × width. Drags
 * scroll the content directly; on release a Scroller animates to the chosen page, and
 * computeScroll keeps redrawing until the animation ends. The listener hears of a page change as
 * soon as the target page is chosen, before the animation finishes.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The guide's pager: its children are pages side by side, each as wide as the layout. A horizontal
 * swipe moves one page (a fast fling, or a drag past half a page); the listener is told each time the
 * shown page changes.
 */
public class ScrollLayout extends ViewGroup {

    /**
     * In pixels per second, the unit that computeCurrentVelocity(1000) produces.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mCurScreen;
    private float mLastMotionX;
    private OnViewChangeListener mOnViewChangeListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    public void SetOnViewChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

    public int getCurScreen() {
        return mCurScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the layout's own spec, so with an exact width every page is as wide
            // as the layout.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Puts the scroll back on the current page after a size change.
        scrollTo(mCurScreen * MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space, and the next visible child takes their place.
            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    /** Moves to the page (clamped to the pages there are) and tells the listener when it changed. */
    public void snapToScreen(int whichScreen) {
        // For example, with 3 children, 5 becomes 2 and −1 becomes 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = whichScreen * getWidth() - getScrollX();
        if (delta != 0) {
            // The duration is twice the distance in milliseconds, so 1080 px takes 2160 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        }
        if (whichScreen != mCurScreen) {
            mCurScreen = whichScreen;
            if (mOnViewChangeListener != null) {
                mOnViewChangeListener.OnViewChange(mCurScreen);
            }
        }
        // The redraw calls computeScroll, which steps the animation.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame for as long as computeScrollOffset reports that the scroll is
            // still running.
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture: it is obtained on the first event and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the animation stops it where it is, so the finger takes over from
                // there.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right makes deltaX negative, which scrolls toward the previous
                // page.
                int deltaX = (int) (mLastMotionX - x);
                mLastMotionX = x;
                scrollBy(deltaX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // A positive velocity means the finger moved right, toward the previous page.
                int velocityX = (int) mVelocityTracker.getXVelocity();
                if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
                    snapToScreen(mCurScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
                    snapToScreen(mCurScreen + 1);
                } else {
                    // Without a fling, rounds the scroll to the nearest page; the width is at
                    // least 1 so the division cannot be by zero. For example, width 1080 and
                    // scrollX 600 give (600 + 540) / 1080 = 1, while scrollX 500 gives 0.
                    int width = Math.max(getWidth(), 1);
                    snapToScreen((getScrollX() + width / 2) / width);
                }
                // Returned to its pool and cleared, so the next gesture obtains a fresh tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // Returning true keeps the move and up events of the gesture coming here.
        return true;
    }
}
