package com.fenrivan.followup.view.weight;

/**
 * A weight (and height) measurement entered by the doctor for a patient's plan.
 */
public class SaveWeight {
    public String userId;
    public String planId;
    public String doctorId;
    public String height;
    public String weight;
    public String measurDate;
}
