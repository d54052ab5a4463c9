/*
 * Query and result fields for form counts: done and undone totals plus filters by team, form,
 * doctor and date ranges.
 */
package com.fenrivan.followup.entity;

import java.io.Serializable;

public class FormNum implements Serializable {

    public String topicId;
    public String teamId;
    public String undoneNum;
    public String doneNum;
    public String endDate;
    public String formId;
    public String chargeDocName;
    public String startDate;
    public String leaveHospitalEndDate;
    public String writer;
    public String doctorId;
    public String chargeNurseName;
    public String flag;
    public String leaveHospitalStartDate;
    /**
     * pageNo and pageSize are ints and default to 0 when unset.
     */
    public int pageNo;
    public int pageSize;
    public String surgeEndDate;
    public String surgeStartDate;

}
