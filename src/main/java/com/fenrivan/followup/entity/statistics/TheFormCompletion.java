/*
 * Models one page of form completion results: paging numbers at the top, then PageDataBean rows
 * that each carry a topic, a patient and a list of PlansBean entries. All members are public
 * fields with no accessors, so any code can change them directly. Dates here are held as strings,
 * unlike the long times in PlansPatientResult.
 */
package com.fenrivan.followup.entity.statistics;

import java.util.List;

public class TheFormCompletion {

    /**
     * pageSize : 10
     * totals : 2
     * pageNo : 1
     */

    public int pageSize;
    public int totals;
    public int pageNo;
    public List<PageDataBean> pageData;


    public static class PageDataBean {
        /**
         * isShowDecrypt : true
         * bedNo : 11
         * topicName : 全麻评估
         * leaveDate : 2018-09-12
         * topicId : 3bc0d88c-3b36-11e8-97c2-ef4237b7ab82
         * formNum : 1
         */

        public String bedNo;

        public String topicName;
        public String leaveDate;
        public String topicId;
        public String userTel;
        public String userId;
        public String userName;
        public String formNum;
        public String dossierId;
        public boolean isShowDecrypt;
        public List<PlansBean> plans;

        public String userPhone;
        public String phone;
        public boolean isPhonePrefixSf;
        /**
         * isChecked is not in the sample payload and starts false. It is plain mutable state on
         * the row, set only by whoever changes it.
         */
        public boolean isChecked;

        public static class PlansBean {
            public String userTel;
            public String flag;
            public String formId;
            public String execDate;
            public String formTitle;
            public String writer;
            public String userId;
            public String userName;
            public String planExecDate;
            public String link;
            public String typeFlag;
            public String healingDoctor;
            public String planId;
            public String topicName;
            public String dossierId;
            public String topicId;
        }

    }


}
