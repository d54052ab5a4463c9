/*
 * Response for the patient list: data holds one page of DossierInfo rows with paging counts, plus
 * a summary of patients by visit type. DossierData and UserTypeData are inner classes, while
 * DossierInfo is static, so it can be created without an outer instance.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 我的粉丝
 */
public class DossierList4Json extends BaseBeanMy {

    /**
     * Sets only success and msg on the base; data is left null.
     */
    public DossierList4Json(boolean success, String msg) {
        super(success, msg);
    }

    private static final long serialVersionUID = 1L;
    public DossierData data;

    public class DossierData {
        public String conLoad; //是否展示查看已选情况按钮 0：不展示，1：不展示
        public List<DossierInfo> pageData;
        public UserTypeData userTypeData;
        public String showUserTypeOrNot; //是否展示类型汇总数据模块 0：不展示，1：展示
        public String patNum; //对应用户类型选择的数量（例如是全部的话就是所有患者数量，
        // 是出院的话就是出院患者数量）非信息省略
        public int pageNo;
        public int pageSize;
        public int totals;
    }

    public class UserTypeData {
        /**
         * sum arrives separately from the three category counts, and nothing here checks that they
         * add up.
         */
        public int sum; //总数
        public int inHosSum; //住院
        public int outHosSum; //门诊
        public int quitHosSum; //出院
    }

    public static class DossierInfo {
        public String dossier_id;
        public String user_id;
        public String name;
        public String gender_code;
        public String age;
        public String birth_date;//出生日期
        public String recently_healing_id; //此处应有默认值，无病例的时候医数据未传
        public String recently_bed_no;    //床位号
        public String emphase;    //是否重点关注 0:否 1：是
        public String recently_diagnose; //疾病名称等
        public String OperSchedule;
        public String videoLabel;
        public String telephone;//手机号码
        public String finish_csm_flag; //当前疾病完成情况0无未完成数据，1为有未完成的  针对新版本添加
        public List<String> topics;//病种

        public String critiCally;//危
        public String seriouSly;//重
        public String leaveDays; //离院（术）天数

        public String reg_no;//系统流水号
        public String card_no;//身份证号

        //离院（离室）时间
        public String recently_leave_date;
        //手术时间
        public String recently_healing_date;
        //O门诊,E急诊,I住院
        public String admType;
        //关联his住院流水号
        public String admId;
        //住院号码（参加及院前认证）
        public String patMedNo;
        //取自平台接口的'patient_no'字段
        public String patientNo;
        //取自平台接口的'seq_code'字段（平台给的住院流水号）
        public String seqCode;

        public String wardDesc;          //病区信息
        public String recently_healing_name;//耳鼻喉科，
    }
}
