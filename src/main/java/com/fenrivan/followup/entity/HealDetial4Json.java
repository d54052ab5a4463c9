/*
 * Response for a patient case's basic information: data holds the case fields and an optional
 * HealingExpand block of vital signs and extra items. HealingData is an inner class, while
 * HealingExpand is static. Every scalar value is a string, dates and flags included, so callers
 * parse them where needed.
 */
package com.fenrivan.followup.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访-详情-专案基本信息 响应实体
 */
public class HealDetial4Json extends BaseBeanMy {
    /**
     * Sets only success and msg; data stays null until assigned.
     */
    public HealDetial4Json(boolean success, String msg) {
        super(success, msg);
    }

    private static final long serialVersionUID = 1L;
    public HealingData data;

    public class HealingData {
        public String baseDisease; //伴有基础疾病
        public String surgeDate; //手术时间
        public String healingDoctor; //主刀医生
        public String hosId;
        public String createDate; //创建时间
        public String remark; //备注
        public String healingId;
        public String teamId;
        public String dossierType;
        public String uuid;
        public String chargeNurse;//主管护士
        public String healingOtherInfo; //其他信息
        public String bedNo; //床号
        public HealingExpand healingExpandMap; //体征信息 存在非空校验
        public String dossierId;
        public String topicId;
        public String treatDate;
        public String disabled;
        public String createId;
        public String lastMenstDate; //末次月经
        public String topicName;
        /**
         * Starts as an empty list, so code can iterate it when the JSON leaves out the key.
         */
        public List<String> topicNameList = new ArrayList<>();
        public String hosName; //医院名称
        public String healingName; //最新疾病名称
        public String healingcardNo; //身份证号
        public String inHosDate; //入院时间
        public String childbirthDate;// 分娩日期
        public String leaveDate; //离院日期
        public String diagnose; //诊断
        public String department; //科室
        public String companyName; //单位

        public String inHosNo; //住院流水号
        public String regNo; //门诊流水号
        public String healingType; //LY  门诊，ZY  住院，TJ 体检，JJ 急诊
        public String wristbandNo; //手环号

        public String showBedNoOrNot; //类型（0表示无床号，1表示有床号）

        public String dateType; //除手术时间\离院时间外，运行删除设置time时，服务器传0或不传，输入非0整数，客户端显示X天前

    }

    // 体征信息
    public static class HealingExpand {
        public String bloodPressure; //血压
        public String heartRate; //心跳
        public String weight; //体重
        public String height; //身高
        public String bmi;
        public String kummerbund; //腰围
        /**
         * Controls display of the whole block, not of a single sign; the sign values themselves
         * are plain strings with no unit or range checks here.
         */
        public String hasHealingExpandOrNot; //是否需要显示，0不显示，1显示
        public String operation1; //住院保险
        public String operation2; //术前核酸
        public String operation3; //术前诊断
        public String operation4;//引导科室
    }


}
