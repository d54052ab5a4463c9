package com.fenrivan.followup.entity;

import java.util.List;

/**
 * A page of the mass-message log: how many deliveries succeeded and failed, and the messages
 * sent, each with its receivers' results.
 */
public class MsgLogStatus {
    public int sucNo;
    public int failNo;
    public int totals;
    public List<PageDataEntity> pageData;

    public static class PageDataEntity {
        /** 1: WeChat, otherwise text message. */
        public String msgType;
        public String msgTime;
        public String msgContent;
        public List<ListEntity> list;

        /**
         * One receiver and how the delivery went ("成功"/"失败").
         */
        public static class ListEntity {
            public String name;
            public String telephone;
            public String msgResult;
        }
    }
}
