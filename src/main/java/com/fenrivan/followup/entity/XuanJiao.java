package com.fenrivan.followup.entity;

/**
 * One of the doctor's education articles (an education form) that can be sent to a patient.
 */
public class XuanJiao {
    public String id;
    public String title;
}
