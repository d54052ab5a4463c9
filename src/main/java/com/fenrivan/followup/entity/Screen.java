package com.fenrivan.followup.entity;

/**
 * Whether a patient (by ID card) may take the dementia screening: code "333" means yes; msg is
 * the explanation shown to the doctor.
 */
public class Screen {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
