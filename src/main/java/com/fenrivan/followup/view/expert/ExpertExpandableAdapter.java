/*
 * Shows an expandable list of hospitals (type 0) with their experts (type 1) beneath them. Tapping
 * a hospital row expands or collapses its experts through the base adapter. Expert rows show
 * online status, profile text and an avatar. In check mode they also show a checkbox whose state
 * is kept on the Expert object and reported through the callback.
 */
package com.fenrivan.followup.view.expert;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.view.Callback;
import com.fenrivan.library.common.ImageLoader;

import java.util.List;

public class ExpertExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ExpertExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_expert_hospital);
        addItemType(1, R.layout.item_expert_doctor);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // The view type decides how the item is cast: Friend for hospital rows, Expert for expert
        // rows.
        switch (helper.getItemViewType()) {
            case 0: // 医院
                GroupDoctorAndExpert.Friend friend = (GroupDoctorAndExpert.Friend) multiItemEntity;
                helper.setText(R.id.tv_hospital_name, friend.hospitalName);
                // The arrow is at 0 degrees when expanded and 180 when collapsed; it is set on
                // every bind so recycled rows match the group's state.
                if (friend.isExpanded()) {
                    helper.getView(R.id.iv_arrow).setRotation(0);
                } else {
                    helper.getView(R.id.iv_arrow).setRotation(180);
                }
                helper.itemView.setOnClickListener(v -> {
                    // The position is read when the row is tapped, not at bind time, because
                    // expanding or collapsing other groups shifts positions.
                    int pos = helper.getAdapterPosition();
                    if (friend.isExpanded()) {
                        collapse(pos, false);
                        helper.getView(R.id.iv_arrow).setRotation(180);
                    } else {
                        expand(pos);
                        helper.getView(R.id.iv_arrow).setRotation(0);
                    }
                });
                break;
            case 1: // 医生
                GroupDoctorAndExpert.Friend.Expert expert = (GroupDoctorAndExpert.Friend.Expert) multiItemEntity;

                // Only a non-null value other than "1" counts as offline, so a missing
                // triage_online shows the expert as online.
                if (expert.triage_online != null && !expert.triage_online.equals("1")) {
                    helper.getView(R.id.view_is_online).setBackgroundResource(R.drawable.shape_expert_offline);
                } else {
                    helper.getView(R.id.view_is_online).setBackgroundResource(R.drawable.shape_expert_online);
                }

                helper.setText(R.id.tv_doctor_name, expert.name);
                helper.setText(R.id.tv_doctor_title, expert.title_name);
                helper.setText(R.id.tv_doctor_department, expert.daily_name);
                helper.setText(R.id.tv_good_at, expert.good_disease);
                DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_doctor_avatar), expert.doctor_head_url, R.drawable.ic_expert_avatar_rectangle);

                // Both this call and the DownloadUtil call above load into the same avatar view.
                // This circular load is issued second.
                ImageLoader.Companion.loadCircleImage(
                        (ImageView) helper.getView(R.id.iv_doctor_avatar), expert.doctor_head_url, R.drawable.icon_head);

                // isCheckMode is passed to setGone for every expert row.
                helper.setGone(R.id.checkBox, isCheckMode);
                CheckBox checkBox = helper.getView(R.id.checkBox);
                // The checked state is restored from the model because checkbox views are reused
                // across rows.
                checkBox.setChecked(expert.isChecked);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is written to the model before the callback runs, so the
                        // callback sees the updated isChecked.
                        expert.isChecked = checkBox.isChecked();
                        if (callback != null) {
                            callback.onCallback(expert);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Read on every bind of an expert row to decide whether the checkbox is shown.
     */
    private boolean isCheckMode; //是否多选模式

    /**
     * Notified with the expert whose checkbox was clicked; a null callback is skipped.
     */
    private Callback<GroupDoctorAndExpert.Friend.Expert> callback;
}
