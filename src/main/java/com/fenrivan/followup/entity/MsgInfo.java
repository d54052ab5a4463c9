package com.fenrivan.followup.entity;

import java.util.List;

/**
 * A page of the doctor's patient messages.
 */
public class MsgInfo {
    public List<PageDataBean> pageData;
    public int totals;

    /**
     * One message: who sent it, when, what, and whether it has been read ("Y") or not ("N").
     */
    public static class PageDataBean {
        public String id;
        public String userId;
        public String name;
        public String msgTime;
        public String msgContent;
        public String status;
    }
}
