/*
 * Shows the patients for a mass message as a two-level list of groups and their patients, each row
 * with a checkbox. It keeps three levels of check state in step: patient flags, group flags, and
 * an outer select-all box passed in by the caller. A click on a patient or group checkbox writes
 * the model flags, recomputes the group flag from its children, recomputes the select-all box from
 * every group and then redraws the whole list. checkAll pushes one value down to every group and
 * patient, and getCheckedData reads the patient flags back out as parallel id and phone lists.
 */
package com.fenrivan.followup.view;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.Level0Item;
import com.fenrivan.followup.entity.PatientInfoOfMassMessage;

import java.util.ArrayList;
import java.util.List;

public class MassMessageExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type ids: each maps to a layout in the constructor and picks the branch in convert, so
     * group items must report 0 and patient items 1.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * The caller owns this select-all box; the adapter only sets its checked state and never reads
     * it or listens to it.
     */
    private CheckBox cbCheckAll;

    public MassMessageExpandableAdapter(List<MultiItemEntity> data, CheckBox cbCheckAll) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.group_mass_message);
        addItemType(TYPE_LEVEL_1, R.layout.item_mass_message);
        this.cbCheckAll = cbCheckAll;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // A group row is cast to Level0Item and a patient row to PatientInfoOfMassMessage, so an
        // item that reports the wrong type fails here with ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item group = (Level0Item) item;
                holder.setText(R.id.tv_group_name, group.title);
                holder.setText(R.id.tv_num, "(" + group.count + ")");
                if (group.isExpanded()) {
                    holder.getView(R.id.iv_arrow).setRotation(90.0f);
                } else {
                    holder.getView(R.id.iv_arrow).setRotation(0.0f);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing other groups shifts positions in the flat list.
                        int pos = holder.getAdapterPosition();
                        if (group.isExpanded()) {
                            holder.getView(R.id.iv_arrow).setRotation(90.0f);
                            collapse(pos, false);
                        } else {
                            holder.getView(R.id.iv_arrow).setRotation(0.0f);
                            expand(pos);
                        }
                    }
                });
                final CheckBox cbGroup = holder.getView(R.id.cb_group_check);
                cbGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is read from the box after the click has toggled it, and
                        // every child of the group is set to match, whether or not the group is
                        // expanded.
                        group.isChecked = cbGroup.isChecked();
                        for (int i = 0; i < group.getSubItems().size(); i++) {
                            PatientInfoOfMassMessage child = ((PatientInfoOfMassMessage) group.getSubItems().get(i));
                            child.isChecked = cbGroup.isChecked();
                        }
                        // With no children the recompute loop does not run, so an empty group
                        // keeps the value the box just gave it.
                        updateCbGroupCheckStatus(group);
                        updateCheckAllStatus();
                        notifyDataSetChanged();
                    }
                });
                // This is set after the listener because setChecked does not fire an
                // OnClickListener, so restoring a recycled row does not cascade into the children.
                cbGroup.setChecked(group.isChecked);
                break;
            case TYPE_LEVEL_1:

                final PatientInfoOfMassMessage child = (PatientInfoOfMassMessage) item;
                holder.setText(R.id.tv_child_name, child.name);
                final CheckBox cbChild = holder.getView(R.id.cb_child_check);
                cbChild.setChecked(child.isChecked);
                cbChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        child.isChecked = cbChild.isChecked();

                        //更新组的选择状态
                        int parentPos = getParentPosition(item);
                        // The patient's group is looked up so its flag follows the children; for
                        // example, checking the last unchecked of three patients turns the group
                        // on.
                        Level0Item group1 = (Level0Item) getData().get(parentPos);
                        updateCbGroupCheckStatus(group1);
                        updateCheckAllStatus();
                        // The whole list is redrawn so the group row, whose box is bound from
                        // group.isChecked, shows the recomputed value.
                        notifyDataSetChanged();
                    }
                });

                break;
        }
    }


    /**
     * 更新团组的选中状态
     */
    private void updateCbGroupCheckStatus(Level0Item parent) {
        //更新当前团组的选中状态
        for (int i = 0; i < parent.getSubItems().size(); i++) {
            // A group is checked only when every child is; the first unchecked child clears the
            // flag and stops the loop. With children [true, false] the flag goes true, then false;
            // with no children it keeps its old value.
            if (!((PatientInfoOfMassMessage) parent.getSubItems().get(i)).isChecked) {
                parent.isChecked = false;
                break;
            }
            parent.isChecked = true;
        }
    }

    /**
     * 更新全选按钮的选中状态
     */
    private void updateCheckAllStatus() {
        // Select-all follows the groups, not the patients: any unchecked group unchecks it and
        // returns, and it ends checked only if every group is checked. With no groups in the list
        // the box is left unchanged.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = (MultiItemEntity) getData().get(i);
            if (item instanceof Level0Item) {
                if (!((Level0Item) item).isChecked) {
                    cbCheckAll.setChecked(false);
                    return;
                }
                cbCheckAll.setChecked(true);
            }
        }
    }


    /**
     * 全选、全不选
     */
    public void checkAll(boolean check) {
        // Every group flag and every patient flag of each group is set directly, then the list is
        // redrawn; the select-all box itself is not changed here.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = (MultiItemEntity) getData().get(i);
            if (item instanceof Level0Item) {
                Level0Item group = (Level0Item) item;
                group.isChecked = check;
                for (int j = 0; j < group.getSubItems().size(); j++) {
                    PatientInfoOfMassMessage child = ((PatientInfoOfMassMessage) group.getSubItems().get(j));
                    child.isChecked = check;
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * get checked data: user ids first, then phones; empty when nothing is checked
     */
    public List<ArrayList<String>> getCheckedData() {
        // The result is empty when no patient is checked; otherwise it holds exactly two lists of
        // equal length, and index i of both belongs to the same patient. Example: group A with p1
        // checked and p2 not, plus group B with p3 checked, gives [[id1, id3], [phone1, phone3]].
        List<ArrayList<String>> allCheckedData = new ArrayList<>();
        ArrayList<String> userIdData = new ArrayList<>();
        ArrayList<String> phoneData = new ArrayList<>();
        List<MultiItemEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Children are read via their group so each patient is counted once.
            if (data.get(i).getItemType() == TYPE_LEVEL_0) {
                Level0Item group = (Level0Item) data.get(i);
                for (int j = 0; j < group.getSubItems().size(); j++) {
                    if (((PatientInfoOfMassMessage) group.getSubItem(j)).isChecked) {
                        userIdData.add(((PatientInfoOfMassMessage) group.getSubItem(j)).user_id);
                        phoneData.add(((PatientInfoOfMassMessage) group.getSubItem(j)).phone);
                    }
                }
            }
        }
        // Both lists are added or neither is, so a caller can test isEmpty before reading indexes
        // 0 and 1.
        if (!userIdData.isEmpty()) {
            allCheckedData.add(userIdData);
            allCheckedData.add(phoneData);
        }
        return allCheckedData;
    }

}
