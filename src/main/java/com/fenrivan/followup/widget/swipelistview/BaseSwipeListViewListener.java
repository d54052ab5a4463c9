package com.fenrivan.followup.widget.swipelistview;

/**
 * What a SwipeListView tells of its rows: a tap on a row's front view, rows dismissed. Does
 * nothing unless overridden.
 */
public class BaseSwipeListViewListener {

    public void onClickFrontView(int position) {
    }

    public void onDismiss(int[] reverseSortedPositions) {
    }
}
