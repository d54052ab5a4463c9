package com.fenrivan.followup.view.statistics;

import com.chad.library.adapter.base.local.loadmore.LoadMoreView;
import com.fenrivan.followup.R;

/**
 * Load-more footer of the statistics form lists (layout form_view_load_more): loading, failed
 * and no-more states.
 */
public class FormLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.form_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
