/*
 * Keeps one tile per user in an ordered list, mirrored by this layout's children, and places each
 * tile with a fixed size and margins. allocCloudVideoView returns the user's existing tile or adds
 * a new one, and recyclerCloudViewView removes one. Each add or remove recomputes every tile's
 * size and offset in relayout. A click on any tile is passed to the single grid listener, which
 * can be set at any time.
 */
package com.fenrivan.followup.view.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the tiles of a call: the doctor's own tile fills the screen while alone; with others,
 * every tile gets an equal cell of a grid (two columns, three from five tiles on).
 */
public class TRTCVideoLayoutManager extends RelativeLayout {

    public interface OnGridItemClickListener {
        void onClick(View view);
    }

    /**
     * The list order sets grid position: index 0 is the top-left cell, then left to right and row
     * by row.
     */
    private final List<TRTCVideoLayout> layouts = new ArrayList<>();
    private String mySelfUserId;
    private OnGridItemClickListener onGridItemClickListener;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set before the own tile is allocated, or that tile is appended like any other; tiles
     * already in the list are not reordered.
     */
    public void setMySelfUserId(String userId) {
        this.mySelfUserId = userId;
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.onGridItemClickListener = listener;
    }

    /** The user's tile, made and laid out if the user has none yet. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = findCloudViewView(userId);
        if (layout != null) {
            return layout;
        }
        layout = new TRTCVideoLayout(getContext(), userId);
        // The listener field is read at click time, so a listener set after tiles exist still
        // receives their clicks.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGridItemClickListener != null) {
                    onGridItemClickListener.onClick(v);
                }
            }
        });
        // The doctor's own tile comes first.
        if (userId.equals(mySelfUserId)) {
            layouts.add(0, layout);
        } else {
            layouts.add(layout);
        }
        addView(layout);
        relayout();
        return layout;
    }

    /**
     * Searches the list for an exact id match. Stored ids are never null, because
     * allocCloudVideoView rejects null, so a null id finds nothing.
     */
    public TRTCVideoLayout findCloudViewView(String userId) {
        for (TRTCVideoLayout layout : layouts) {
            if (layout.getUserId().equals(userId)) {
                return layout;
            }
        }
        return null;
    }

    /** Takes the user's tile away (the user left). */
    public void recyclerCloudViewView(String userId) {
        // Unknown ids are ignored. After a removal, the remaining tiles move up one index and are
        // placed again on the grid.
        TRTCVideoLayout layout = findCloudViewView(userId);
        if (layout != null) {
            layouts.remove(layout);
            removeView(layout);
            relayout();
        }
    }

    private void relayout() {
        int count = layouts.size();
        if (count == 0) {
            return;
        }
        // Before the first layout pass the view's size is 0, so the screen size is used; tiles
        // keep that pixel size until the next add or remove.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        if (count == 1) {
            // A lone tile fills the view, whoever it belongs to.
            layouts.get(0).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return;
        }
        // Example: 5 tiles give 3 columns and rows = (5+2)/3 = 2. On a 1080×1920 area each cell is
        // 360×960, and tile 4 gets left 4%3*360 = 360 and top 4/3*960 = 960.
        int columns = count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cellWidth = width / columns;
        int cellHeight = height / rows;
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(cellWidth, cellHeight);
            params.leftMargin = (i % columns) * cellWidth;
            params.topMargin = (i / columns) * cellHeight;
            layouts.get(i).setLayoutParams(params);
        }
    }
}
