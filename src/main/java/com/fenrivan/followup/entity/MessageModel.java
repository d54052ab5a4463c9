package com.fenrivan.followup.entity;

import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;

import java.util.List;

/**
 * 医生的消息模板（常用语）列表；每个模板带它的超链接及其在正文中的位置
 */
public class MessageModel extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public DataEntity data;

    public static class DataEntity {
        public List<ReplyListEntity> replyList;

        public static class ReplyListEntity {
            public String id;
            public String model_name;
            public String model_content;
            public String create_time;
            public String doctor_id;
            public List<ReplyModelHyperlinkListEntity> csmReplyModelHyperlinkList;
        }
    }
}
