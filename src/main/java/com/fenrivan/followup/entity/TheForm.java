/*
 * Holds one page of a patient form listing as a tree: pageData holds patient rows, each row's
 * topicList holds its topics, and each topic's formList holds its forms, so a form is reached
 * through row, then topic, then form.
 */
package com.fenrivan.followup.entity;

import java.util.List;

public class TheForm {
    /**
     * pageNo, pageSize and totals describe paging; as plain ints they stay 0 when nothing fills
     * them.
     */
    public List<PageDataBean> pageData;
    public int pageNo;
    public int pageSize;
    public int totals;

    public static class PageDataBean {
        public String bedNo;
        public String chargeNurseName;
        public String dossierId;
        public String formNum;
        /**
         * Booleans start as false, so a row is unchecked unless something sets it.
         */
        public boolean isChecked;
        public boolean isShowDecrypt;//地址来源手机号是否解密标识 1:解密 0:不解密
        public boolean isPhonePrefixSf;
        public String leaveDate;
        public String phone;
        public List<TopicListBean> topicList;
        public String userId;
        public String userName;
        public String userPhone;

        public static class TopicListBean {
            public String topicId;
            public String topicName;
            public List<FormListBean> formList;

            public static class FormListBean {
                public String execDate;
                public String flag;
                public String formId;
                public String formName;
                public String healingDoctorName;
                public String link;
                public String planExecDate;
                public String planId;
                public String typeFlag;
                public String writer;
            }
        }
    }
}
