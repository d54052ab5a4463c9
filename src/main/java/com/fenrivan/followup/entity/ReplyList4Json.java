package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 医生与患者的留言记录，带患者的头像、姓名及其随访病历
 */
public class ReplyList4Json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public ReplyList4Json(boolean success, String msg) {
        super(success, msg);
    }

    public ReplyData data;

    public static class ReplyData {
        public String userProfilePhotoUrl;
        public String userName;
        public String healingId;
        public List<ReplyInfo> replyList;
    }
}
