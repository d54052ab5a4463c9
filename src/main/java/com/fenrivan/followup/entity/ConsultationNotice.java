package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 会诊通知实体
 */
public class ConsultationNotice {

    /**
     * totals is an int and reads 0 when absent.
     */
    public int totals;
    public List<ConsultationNoticePage> pageData;

    public static class ConsultationNoticePage {
        /**
         * Status codes are strings, so compare with "10", "20" or "30", not with numbers.
         */
        public String status; //会诊状态:10待会诊，20会诊中，30已结束
        public String regNo;//系统流水号
        public String id;//会诊申请id
        public String addTime;//接诊时间
        public String sendTime;//会诊建立时间
        public String patientName; //病人姓名
        public String mainDoc;//主管医生
        public String mainPhone;//主管医生电话
        public String sender;//会诊提交人
        public String age; //病人年龄
        public String gender; //病人性别
        public String depart; //科室
        public String diagnosis; //诊断
        public String content; //会诊内容
    }
}
