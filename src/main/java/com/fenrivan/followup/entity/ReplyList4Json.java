package com.fenrivan.followup.entity;

/**
 * Reply of replyList (the conversation between a doctor and a patient).
 */
public class ReplyList4Json extends BaseBeanMy {

    public ReplyList4Json() {
    }

    public ReplyList4Json(boolean success, String msg) {
        super(success, msg);
    }
}
