// Stand-in for NestFullListView (com.mcxtzhang.nestlistview), not served by any registry: the rows of a
// NestFullListView: one item layout, a data list (kept by reference) and onBind for each row.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private List<T> mDatas;

    public NestFullListViewAdapter(int mItemLayoutId, List<T> mDatas) {
        this.mItemLayoutId = mItemLayoutId;
        this.mDatas = mDatas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** The list itself is kept; call NestFullListView.updateUI() to show it. */
    public NestFullListViewAdapter<T> setDatas(List<T> datas) {
        mDatas = datas;
        return this;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
