/*
 * Response for a patient search by record number: data gives one dossier, the list of its cases,
 * and screenTeamIds. DossierNew and HealingNew are Serializable inner classes; Java serialization
 * of one also writes the enclosing HealingListNew4Json through the hidden outer reference, so that
 * outer object must be serializable too.
 */
package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 患者搜索病历号 信息实体
 */
public class HealingListNew4Json extends BaseBeanMy {
    /**
     * Sets only success and msg; data stays null until assigned.
     */
    public HealingListNew4Json(boolean success, String msg) {
        super(success, msg);
    }

    private static final long serialVersionUID = 1L;
    public HealingListNew data;

    public class HealingListNew {
        public String screenTeamIds;
        public DossierNew dossier;
        public List<HealingNew> healings;
    }

    public class DossierNew implements Serializable {
        public String reg_no; //就诊卡号
        public String user_id;
        public String weixin;
        public String card_no; //身份证号
        public String doctor_id;
        public String team_id;
        public String create_date;
        public String disabled;
        public String marryed;
        public String gender; //性别
        public String create_id;
        public String address;
        public String name;
        public String qq;
        public String id;
        public String telephone;
        public String contact_tel;
        public String work;
        public String email;
        public String birth_date;  //出生日期
    }

    public class HealingNew implements Serializable {
        public String department; //科室
        public String healing_category; //病历类型 0：住院 1：门诊 2：体检 3：急诊
        public String healing_date; //接诊时间
        public String healing_name; //最新疾病
        public String diagnose; //完整诊断
        public String id; //相当于healing_id
        public String hos_name; //医院名称
        public String admId;// 住院流水号
        /**
         * Topic names for the case; it is null, not empty, when the JSON leaves it out.
         */
        public List<String> topics;
    }

}
