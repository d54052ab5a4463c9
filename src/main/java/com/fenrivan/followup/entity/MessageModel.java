/*
 * Reply listing the doctor's reply templates. Each entry has an id, a name, its text and the links
 * placed inside that text.
 */
package com.fenrivan.followup.entity;

import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's reply templates (jkl-yw.ywapp.replyModelList).
 */
public class MessageModel extends BaseBeanMy {

    public DataEntity data;

    public static class DataEntity implements Serializable {
        /**
         * Starts as an empty list, so an instance built with new has a list rather than null.
         */
        public List<ReplyListEntity> replyList = new ArrayList<>();

        public static class ReplyListEntity implements Serializable {
            public String id;
            public String model_name;
            public String model_content;
            /** Links inside model_content (offsets into it); empty for plain text. */
            public List<ReplyModelHyperlinkListEntity> csmReplyModelHyperlinkList = new ArrayList<>();
        }
    }
}
