package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A phone consultation order as the doctor sees it: the patient, the question and its pictures,
 * the fee, the booked call time and the order's state.
 */
public class OrderDetail implements Serializable {
    public String name;
    /** "1" male, "2" female. */
    public String gender;
    public String age;
    public String service_cost;
    public String question;
    public String status_desc;
    public String call_time;
    public String add_date;
    public List<Attachment> attachmentList;

    public static class Attachment implements Serializable {
        public String attachmentName;
        public String attachmentURL;
    }
}
