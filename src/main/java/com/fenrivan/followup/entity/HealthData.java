package com.fenrivan.followup.entity;

/**
 * Asks for a patient's health data recorded under a plan: the plan, the patient, the kind of data
 * (flag) and the plan's date.
 */
public class HealthData {
    public String planId;
    public String userId;
    public String flag;
    public String planExecDate;
}
