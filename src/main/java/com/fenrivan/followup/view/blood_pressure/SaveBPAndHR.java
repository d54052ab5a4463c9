package com.fenrivan.followup.view.blood_pressure;

/**
 * A blood pressure and heart rate measurement entered by the doctor for a patient's plan.
 */
public class SaveBPAndHR {
    public String createUser;
    public String userId;
    public String doctorId;
    public String planId;
    public String dossierId;
    public int highPressure;
    public int lowPressure;
    public int heartRate;
    public String measurDate;
    public String measurTime;
}
