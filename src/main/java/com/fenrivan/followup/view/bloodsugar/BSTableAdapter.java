/*
 * Binds blood sugar records into table rows showing date, time, result and operator. The row at
 * the end of the data gets styling that closes the table with rounded bottom corners and a bottom
 * gap. While a load-more footer is present, that row is styled like the others instead.
 */
package com.fenrivan.followup.view.bloodsugar;

import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DensityUtils;

public class BSTableAdapter extends BaseQuickAdapter<BSData.GlyListBean, BaseViewHolder> {

    public BSTableAdapter() {
        super(R.layout.item_bs_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSData.GlyListBean item) {
        helper.setText(R.id.tv_date, item.measureDate);
        helper.setText(R.id.tv_time, item.measureTime);
        helper.setText(R.id.tv_result, item.result);
        helper.setText(R.id.tv_operator, item.operator);

        // The end row is the one whose layout position equals the data count; with 8 items,
        // position 8 is the match.
        if (getData().size() == helper.getLayoutPosition()) {
            if (getLoadMoreViewCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.bg_white_rounded_bottom);
                helper.getView(R.id.ll_parent).setBackgroundColor(Color.WHITE);
                setItemViewMarginBottom(helper, DensityUtils.dp2px(mContext, 10.0F));
            } else {
                helper.itemView.setBackgroundColor(Color.WHITE);
                helper.getView(R.id.ll_parent).setBackgroundResource(R.drawable.bg_border_bottom_grey);
                // The margin is reset on every bind because a recycled view keeps any margin it
                // was given as an earlier end row.
                setItemViewMarginBottom(helper, 0);
            }
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.getView(R.id.ll_parent).setBackgroundResource(R.drawable.bg_border_bottom_grey);
            setItemViewMarginBottom(helper, 0);
        }
    }

    private void setItemViewMarginBottom(BaseViewHolder holder, int bottomMargin) {
        // The item's layout params must support margins for this cast to succeed.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        holder.itemView.setLayoutParams(layoutParams);
    }
}
