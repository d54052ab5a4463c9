/*
 * Reserves height pixels under each row except the last adapter item and fills that space with one
 * color, so bands sit between rows and never after the final one. getItemOffsets and onDraw use
 * the same last-item test, which keeps the painted band inside the reserved space.
 */
package com.fenrivan.followup.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A light grey band of the given height (dp) between rows.
 */
public class SimpleDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public SimpleDecoration(Context context, int heightDp) {
        // Rounds dp down to whole pixels but keeps at least 1: 8 dp at density 2.75 gives 22 px,
        // and 0 dp still gives 1.
        this(Math.max(1, (int) (heightDp * context.getResources().getDisplayMetrics().density)),
                Color.parseColor("#F2F3F5"));
    }

    /** A band {@code heightPx} pixels high in {@code color}. */
    protected SimpleDecoration(int heightPx, int color) {
        height = heightPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the band and position 4 gets none.
        outRect.set(0, 0, 0, parent.getChildAdapterPosition(view) < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // Spans the parent's padded width rather than the child's, starting at the child's
            // bottom where the reserved offset begins.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
