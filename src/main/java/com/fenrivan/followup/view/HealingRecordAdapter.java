/*
 * Binds treatment records into a nested list, showing date, name and department. The record
 * matching the current selection gets blue text and a visible check mark; other rows get black
 * text and a hidden check. setHealingId, and setAdmId when that branch applies, must be called
 * before binding, because isCurrent reads both.
 */
package com.fenrivan.followup.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

/**
 * 诊疗记录Adapter
 */
public class HealingRecordAdapter extends NestFullListViewAdapter<HealingListNew4Json.HealingNew> {
    private String healingId;
    private String admId;

    public HealingRecordAdapter() {
        // The item layout is fixed here, and the data list starts as null.
        super(R.layout.item_healing_record, null);
    }

    @Override
    public void onBind(int pos, HealingListNew4Json.HealingNew healingNew, NestFullViewHolder holder) {
        holder.setText(R.id.tv_healing_date, healingNew.healing_date);
        holder.setText(R.id.tv_healing_name, healingNew.healing_name);
        if (!TextUtils.isEmpty(healingNew.department)) {
            holder.setText(R.id.tv_healing_department, healingNew.department);
        }
        boolean isCurrent = isCurrent(healingNew);
        int color;
        if (isCurrent) {
            color = holder.getConvertView().getContext().getResources().getColor(R.color.common_blue);
        } else {
            color = holder.getConvertView().getContext().getResources().getColor(R.color.common_black);
        }
        holder.setTextColor(R.id.tv_healing_date, color);
        holder.setTextColor(R.id.tv_healing_name, color);
        holder.setTextColor(R.id.tv_healing_department, color);
        //是否被选中
        TextView textViewChecked = holder.getView(R.id.tv_checked);
        if (isCurrent) {
            textViewChecked.setVisibility(View.VISIBLE);
        } else {
            textViewChecked.setVisibility(View.INVISIBLE);
        }
        //判断是否最后一条
        if (pos == getDatas().size() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
    }

    /**
     * 判断是否属于当前item
     */
    private boolean isCurrent(HealingListNew4Json.HealingNew healingNew) {
        boolean b = false;
        // When healingId contains the text "healingId", rows match on admId; otherwise a row is
        // current when its id equals healingId.
        if (healingId.contains("healingId")) {
            b = admId.equals(healingNew.admId);
        } else {
            b = healingId.equals(healingNew.id);
        }
        return b;
    }

    public void setHealingId(String healingId) {
        this.healingId = healingId;
    }

    public void setAdmId(String admId) {
        this.admId = admId;
    }
}
