/*
 * Carries the fields for adding a plan for a user within a team, all as plain public strings.
 */
package com.fenrivan.followup.entity;

public class AddPlanMul {

    public String teamId;
    public String userId;
    public String planExeDate;
    public String formFlag;
    public String formId;
    public String healingId;
    public String doctorId;
    public String remindContent;
}
