package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of jkl-yw.ywapp.replyList: the messages between the doctor and a patient, with the
 * patient's name and picture and the patient's course of treatment.
 */
public class ReplyList4Json extends BaseBeanMy {

    public DataEntity data;

    public ReplyList4Json() {
    }

    public ReplyList4Json(boolean success, String msg) {
        super(success, msg);
    }

    public static class DataEntity implements Serializable {
        public String userName;
        public String userProfilePhotoUrl;
        public String healingId;
        public List<ReplyInfo> replyList = new ArrayList<>();
    }
}
