/*
 * Top-level group of the mass-message patient picker. It holds a topic title, its patient count
 * and whether the whole group is ticked, and its expandable children are the patients.
 */
package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

/**
 * 群发消息的一级分组（主题）：名称、患者数、是否整组选中；子项为 PatientInfoOfMassMessage
 */
public class Level0Item extends AbstractExpandableItem<PatientInfoOfMassMessage> implements MultiItemEntity {

    public String title;
    public int count;
    public boolean isChecked = false;

    public Level0Item(String title, int count) {
        this.title = title;
        this.count = count;
    }

    @Override
    public int getItemType() {
        // Item type 0 and level 0 mark this as the top level of the expandable list.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
