/*
 * Gives the row at adapter position 0 a top offset of space pixels and every other row none, so
 * the list begins below a gap.
 */
package com.fenrivan.followup.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap (in pixels) above the first row only.
 */
public class FirstItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public FirstItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A row being removed reports NO_POSITION (-1), so it gets no gap.
        outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? space : 0, 0, 0);
    }
}
