/*
 * Binds a two-level list. Type 0 rows are hospitals that expand or collapse on tap to show their
 * experts. Type 1 rows show one expert with an online dot, text details, an avatar and an optional
 * checkbox. Tick state is stored on each Expert object and reported through the callback, so the
 * owning screen can keep its own selection.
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

import java.util.List;

public class ExpertListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * False until setCheckMode is called; nothing in this class turns it off again.
     */
    private boolean isCheckMode;

    private Callback<GroupDoctorAndExpert.Friend.Expert> callback;

    public ExpertListAdapter(List<MultiItemEntity> data) {
        super(data);
        // The keys 0 and 1 must match the item type that each hospital and expert entity reports,
        // or rows get the wrong layout.
        addItemType(0, R.layout.item_expert_hospital);
        addItemType(1, R.layout.item_expert_doctor);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final GroupDoctorAndExpert.Friend friend = (GroupDoctorAndExpert.Friend) item;
                helper.setText(R.id.tv_hospital_name, friend.hospitalName);
                // The arrow is at 0 degrees when expanded and 180 when collapsed. It is set on
                // every bind because rows are recycled.
                helper.getView(R.id.iv_arrow).setRotation(friend.isExpanded() ? 0 : 180);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other rows shifts positions. collapse runs without animation.
                        int pos = helper.getAdapterPosition();
                        if (friend.isExpanded()) {
                            collapse(pos, false);
                            helper.getView(R.id.iv_arrow).setRotation(180);
                        } else {
                            expand(pos);
                            helper.getView(R.id.iv_arrow).setRotation(0);
                        }
                    }
                });
                break;
            case 1:
                final GroupDoctorAndExpert.Friend.Expert expert = (GroupDoctorAndExpert.Friend.Expert) item;
                // Visibility is reset first because a recycled row may have been hidden for an
                // earlier expert. A null triage_online hides the dot, "1" uses the online shape,
                // and any other value uses the offline shape.
                helper.getView(R.id.view_is_online).setVisibility(View.VISIBLE);
                if (null == expert.triage_online) {
                    helper.getView(R.id.view_is_online).setVisibility(View.GONE);
                } else if ("1".equals(expert.triage_online)) {
                    helper.getView(R.id.view_is_online).setBackgroundResource(R.drawable.shape_expert_online);
                } else {
                    helper.getView(R.id.view_is_online).setBackgroundResource(R.drawable.shape_expert_offline);
                }
                helper.setText(R.id.tv_doctor_name, expert.name);
                helper.setText(R.id.tv_doctor_title, expert.title_name);
                helper.setText(R.id.tv_doctor_department, expert.daily_name);
                helper.setText(R.id.tv_good_at, expert.good_disease);
                DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_doctor_avatar), expert.doctor_head_url, R.drawable.icon_head);
                // Shows the checkbox only when isCheckMode is true.
                helper.setGone(R.id.checkBox, isCheckMode);
                final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkBox);
                // The checkbox is set again from the model on every bind, so a recycled box does
                // not keep the previous row's state.
                checkBox.setChecked(expert.isChecked);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the box's state after the tap has toggled it and writes that to
                        // the model before notifying. The callback is optional.
                        expert.isChecked = checkBox.isChecked();
                        if (null != callback) {
                            callback.onCallback(expert);
                        }
                    }
                });
                break;
        }
    }

    public void setCheckMode() {
        isCheckMode = true;
    }

    public void setOnItemCheckedChangeListener(Callback<GroupDoctorAndExpert.Friend.Expert> callback) {
        this.callback = callback;
    }
}
