package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The doctor's choice of extra patient particulars to show (saveExpandRel): the ids switched on.
 */
public class PatientSubInfo {
    public String doctorId;
    public List<String> expandIds;

    public PatientSubInfo(String doctorId, List<String> expandIds) {
        this.doctorId = doctorId;
        this.expandIds = expandIds;
    }
}
