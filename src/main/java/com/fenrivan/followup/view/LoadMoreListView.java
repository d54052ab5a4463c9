/*
 * Adds a hidden "loading" footer to a ListView and makes the list its own scroll listener, still
 * passing every scroll event to any listener a caller sets. When the last row comes into view it
 * sets loading, shows the footer and calls onLoadMore once. onLoadMoreComplete clears loading,
 * hides the footer and decides from the counts whether later scrolls may ask again.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑动到底部时加载下一页的列表：到达最后一行时告诉 OnLoadMoreListener，
 * 页面加载完后以 onLoadMoreComplete(总数, 已加载数) 告知是否还有下一页。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener onScrollListener;
    private TextView footer;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setText("正在加载…");
        footer.setVisibility(View.GONE);
        // The footer cannot be selected, and it is counted by getFooterViewsCount, which onScroll
        // subtracts.
        addFooterView(footer, null, false);
        // This goes to super because this class's own setOnScrollListener only stores the caller's
        // listener and would never register with ListView.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * A page has come in: totals rows exist, loaded of them are in the list. Further pages are
     * asked for only while loaded &lt; totals.
     */
    public void onLoadMoreComplete(int totals, int loaded) {
        loading = false;
        // For example, totals 45 and loaded 40 leave hasMore true, while loaded 45 makes it false;
        // only a later call with loaded below totals turns requests back on.
        hasMore = loaded < totals;
        footer.setVisibility(View.GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Counts data rows only, so an empty list (0 rows), whose footer is its last item, does
        // not start a load.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // For example, with 15 rows plus the footer, firstVisibleItem 10 and 6 visible give 16 >=
        // 16, which triggers a load.
        if (onLoadMoreListener != null && !loading && hasMore && rows > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the call, so scroll events that arrive during the load do not ask again.
            loading = true;
            footer.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
