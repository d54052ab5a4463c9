package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

/**
 * A date heading of the disease-course list (level 0, view type 0) with the day's courses under it.
 */
public class CourseParentItem extends AbstractExpandableItem<CourseList4Json.DataBean.DcBean.DcListBean>
        implements MultiItemEntity {

    public String title;

    public CourseParentItem(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
