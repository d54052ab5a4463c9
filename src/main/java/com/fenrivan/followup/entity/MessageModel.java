package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of replyModelList: the doctor's reply templates.
 */
public class MessageModel extends BaseBeanMy {

    public DataEntity data;

    public static class DataEntity implements Serializable {
        public List<ReplyListEntity> replyList;

        public static class ReplyListEntity implements Serializable {
            public String id;
            public String model_name;
            public String model_content;
        }
    }
}
