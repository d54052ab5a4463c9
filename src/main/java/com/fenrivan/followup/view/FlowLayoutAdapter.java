/*
 * RecyclerView adapter built on BaseQuickAdapter that inflates item_form_checkable for each
 * FindCourseForm and puts the item's title into the cb_form view as its text.
 */
package com.fenrivan.followup.view;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.FindCourseForm4Json;

public class FlowLayoutAdapter extends BaseQuickAdapter<FindCourseForm4Json.FindCourseForm, BaseViewHolder> {

    public FlowLayoutAdapter() {
        super(R.layout.item_form_checkable);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCourseForm4Json.FindCourseForm item) {
        helper.setText(R.id.cb_form, item.title);
    }
}
