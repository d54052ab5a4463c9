package com.fenrivan.followup.view.dossier;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.dossier.RisInfo;

import java.util.List;

/**
 * Each list element fills one grid cell. Blank padding items render as empty cells.
 */
public class RisDetailAdapter extends BaseQuickAdapter<RisInfo.ItemInfo, BaseViewHolder> {
    public RisDetailAdapter(List<RisInfo.ItemInfo> data) {
        super(R.layout.item_ris_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RisInfo.ItemInfo itemInfo) {
        holder.setText(R.id.tv_name, itemInfo.getItemName());
        // The value and unit are joined with no separator, e.g. 45 and mm show as 45mm.
        holder.setText(R.id.tv_value, itemInfo.getItemNo() + itemInfo.getUnit());
    }
}
