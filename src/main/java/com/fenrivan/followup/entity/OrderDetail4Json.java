/*
 * Envelope whose data holds one phone consultation order. It can be built empty or with a success
 * flag and message.
 */
package com.fenrivan.followup.entity;

/**
 * Reply of jkl-yw.ywapp.getPhoneOrderDetail.
 */
public class OrderDetail4Json extends BaseBeanMy {

    public OrderDetail data;

    public OrderDetail4Json() {
    }

    public OrderDetail4Json(boolean success, String msg) {
        super(success, msg);
    }
}
