/*
 * Binds weight records into table rows showing date, whole-number height and weight, with an icon
 * that shows whether a doctor or a patient entered the record.
 */
package com.fenrivan.followup.view.weight;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;

public class WeightTableAdapter extends BaseQuickAdapter<WeightData.RecordBean, BaseViewHolder> {
    public WeightTableAdapter() {
        super(R.layout.item_weight_table);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeightData.RecordBean item) {
        holder.setText(R.id.tv_date, item.measurDate);
        // The height is parsed as a double and truncated, so "170.6" shows as "170".
        holder.setText(R.id.tv_height, String.valueOf((int) Double.parseDouble(item.height)));
        holder.setText(R.id.tv_weight, item.weight);

        // Only writer "1" gets the doctor flag; any other value, null included, gets the patient
        // flag.
        if ("1".equals(item.writer)) {
            holder.setImageResource(R.id.iv_flag, R.drawable.ic_flag_doctor);
        } else {
            holder.setImageResource(R.id.iv_flag, R.drawable.ic_flag_patient);
        }

        // The border is dropped only when the layout position equals the record count, e.g.
        // position 5 in a list of 5.
        if (getData().size() == holder.getLayoutPosition()) {
            holder.itemView.setBackgroundDrawable(null);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_bottom_grey);
        }
    }
}
