package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 对应的 多渠道，患者信息 界面的 数据，即：病历生产列表
 */

public class PatientInfoOfMassMessage implements Serializable, MultiItemEntity {
    //根据档案id去获取，患者的详细信息

    public String name;//String 患者姓名
    public String user_id;//String 用户id
    public String telephone;//String 联系电话
    public String phone;//String 患者手机号码
    public String dossier_id;//* String 档案id

    /**
     * Selection state lives on the item itself and starts unchecked.
     */
    public boolean isChecked = false;

    /**
     * Every item returns type 1, so a multi-type adapter gives all of these rows the same layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
