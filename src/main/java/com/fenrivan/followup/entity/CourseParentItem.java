package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

/**
 * 病程列表的一级分组（一天）：标题为病程日期，子项为当天的病程记录
 */
public class CourseParentItem extends AbstractExpandableItem<CourseList4Json.DataBean.DcBean.DcListBean> implements MultiItemEntity {

    public String title;

    public CourseParentItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
