package com.fenrivan.followup.widget.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.LoadMoreListView;

/**
 * A paged list whose rows have a front view (swipelist_frontview) over a back view
 * (swipelist_backview). A tap on a row is a click on its front view. In the left or both swipe
 * modes, a left fling reveals the back view, leaving offsetLeft of the front showing (swipe
 * action reveal), or dismisses the row (swipe action dismiss); a right fling closes the row, and a
 * long press reveals it unless that is turned off.
 * ListViewUtils also sizes it to its rows inside a ScrollView.
 */
public class SwipeListView extends LoadMoreListView {

    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_LEFT = 3;
    public static final int SWIPE_ACTION_DISMISS = 1;

    private BaseSwipeListViewListener swipeListViewListener;
    private int swipeMode = SWIPE_MODE_BOTH;
    private int swipeActionLeft;
    private float offsetLeft;
    private long animationTime;
    private boolean openOnLongPress = true;
    private final GestureDetector gestures;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> {
            if (swipeListViewListener != null) {
                swipeListViewListener.onClickFrontView(position - getHeaderViewsCount());
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                int position = down == null ? INVALID_POSITION : pointToPosition((int) down.getX(), (int) down.getY());
                float dx = position == INVALID_POSITION ? 0 : up.getX() - down.getX();
                if (position == INVALID_POSITION || Math.abs(dx) < Math.abs(up.getY() - down.getY())) {
                    return false;
                }
                View row = getChildAt(position - getFirstVisiblePosition());
                if (dx > 0) {
                    swipe(row, false);
                } else if (swipeMode == SWIPE_MODE_BOTH || swipeMode == SWIPE_MODE_LEFT) {
                    if (swipeActionLeft == SWIPE_ACTION_DISMISS) {
                        dismiss(position - getHeaderViewsCount());
                    } else {
                        swipe(row, true);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                if (openOnLongPress && position != INVALID_POSITION) {
                    swipe(getChildAt(position - getFirstVisiblePosition()), true);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void swipe(View row, boolean open) {
        View front = row.findViewById(R.id.swipelist_frontview);
        View back = row.findViewById(R.id.swipelist_backview);
        if (front == null || back == null) {
            return;
        }
        back.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        front.animate().translationX(open ? offsetLeft - getWidth() : 0).setDuration(animationTime);
    }

    /** Tells the listener the row at position is dismissed; the listener removes it. */
    public void dismiss(int position) {
        if (swipeListViewListener != null) {
            swipeListViewListener.onDismiss(new int[]{position});
        }
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener swipeListViewListener) {
        this.swipeListViewListener = swipeListViewListener;
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /** Whether a long press on a row reveals its back view (it does unless set false). */
    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        this.openOnLongPress = swipeOpenOnLongPress;
    }
}
