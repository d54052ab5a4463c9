package com.fenrivan.followup.view;

/**
 * Told by {@link ScrollLayout} which page is now shown (0 for the first).
 */
public interface OnViewChangeListener {

    void OnViewChange(int view);
}
