// Stand-in for NestFullListView (com.mcxtzhang.nestlistview), not served by any registry: a vertical
// LinearLayout that shows every row of its adapter at full height (for use inside scrolling parents);
// updateUI() re-binds the rows (reusing the row views it made before) and a tap on a row tells the
// OnItemClickListener.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {
    private final List<NestFullViewHolder> mVHCahces = new ArrayList<>();
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter nestFullListViewAdapter) {
        mAdapter = nestFullListViewAdapter;
        mVHCahces.clear();
        removeAllViews();
        updateUI();
    }

    public NestFullListViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** Shows the adapter's data as it is now. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        if (mAdapter == null) {
            return;
        }
        List datas = mAdapter.getDatas();
        int size = datas == null ? 0 : datas.size();
        for (int i = 0; i < size; i++) {
            NestFullViewHolder holder;
            if (i < mVHCahces.size()) {
                holder = mVHCahces.get(i);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false);
                holder = new NestFullViewHolder(getContext(), view);
                mVHCahces.add(holder);
            }
            mAdapter.onBind(i, datas.get(i), holder);
            View view = holder.getConvertView();
            if (view.getParent() == null) {
                addView(view);
            }
            final int position = i;
            view.setOnClickListener(mOnItemClickListener == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                }
            });
        }
        // Rows beyond the data are taken away (their views stay cached for later).
        while (getChildCount() > size) {
            removeViewAt(getChildCount() - 1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }
}
