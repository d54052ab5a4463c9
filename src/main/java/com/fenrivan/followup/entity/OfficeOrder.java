package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A consultation order in the doctor's office list: typeCode "4" picture/text, "2" phone.
 */
public class OfficeOrder implements Serializable {
    public String orderNo;
    public String typeCode;
    public String userName;
    public String gender;
    public String age;
    public String question;
    public String questionTime;
    /** Picture/text: time of the last message. */
    public String lastReplyTime;
    /** Picture/text: "1" waits for the doctor's reply. */
    public String replyStatus;
    /** Phone: the booked call time. */
    public String phoneTime;
}
