package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * The envelope every reply of the old (non-Rx) services shares: whether the server accepted the
 * call and its message. Replies with a payload extend it and add their own {@code data} field.
 */
public class BaseBeanMy implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean success;
    public String msg;

    public BaseBeanMy() {
    }

    public BaseBeanMy(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
