package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * The query of the mass-message log: whose messages, which kind and send state, the time span,
 * the receiver searched for, and the page (as text, as the server takes them).
 */
public class MsgLog implements Serializable {
    private static final long serialVersionUID = 1L;

    public String doctorId;
    public String msgKind;
    public String sendState;
    public String msgTimeStart;
    public String msgTimeEnd;
    public String receiverName;
    public String receiverTelephone;
    public String pageNo;
    public String pageSize;
}
