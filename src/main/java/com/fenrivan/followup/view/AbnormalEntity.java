package com.fenrivan.followup.view;

import java.util.List;

/**
 * A page of the doctor's abnormal-result reminders; each names the patient and the doctor the
 * conversation about it goes to.
 */
public class AbnormalEntity {
    private int totals;
    private List<PageDataBean> pageData;

    public int getTotals() {
        return totals;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public static class PageDataBean {
        private String userId;
        private String docId;
        private String userName;
        private String msgContent;
        private String msgTime;

        public String getUserId() {
            return userId;
        }

        public String getDocId() {
            return docId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTime() {
            return msgTime;
        }
    }
}
