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
 * Rows of the hospital tables (orders "adv", medicines "med", operations "surge") that scroll
 * sideways: a gap of the given dp above the first row and a one-pixel line under every row, drawn
 * across the rows' full (scrolled) width.
 */
public class HorizontalScrollDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int top;
    private final String type;

    public HorizontalScrollDecoration(Context context, int topDp, String type) {
        this.top = (int) (topDp * context.getResources().getDisplayMetrics().density);
        this.type = type;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    /** The kind of table this decoration draws ("adv", "med" or "surge"). */
    public String getType() {
        return type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? top : 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float right = Math.max(parent.getWidth(), child.getRight());
            c.drawRect(child.getLeft(), child.getBottom(), right, child.getBottom() + 1, paint);
        }
    }
}
