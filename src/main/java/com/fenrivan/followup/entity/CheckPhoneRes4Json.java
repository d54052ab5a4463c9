package com.fenrivan.followup.entity;

/**
 * Whether a phone number may register: the answer of jkl-yw.ywapp.isRegister; data is true while
 * no doctor has registered the number.
 */
public class CheckPhoneRes4Json extends BaseBeanMy {
    public boolean data;

    public CheckPhoneRes4Json(boolean success, String msg) {
        super(success, msg);
    }
}
