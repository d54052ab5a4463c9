package com.fenrivan.followup.entity;

/**
 * Reply of the hospital list (hospital).
 */
public class Hospital4json extends BaseBeanMy {

    public Hospital4json() {
    }

    public Hospital4json(boolean success, String msg) {
        super(success, msg);
    }
}
