package com.fenrivan.followup.entity.dossier;

/**
 * An outpatient/inpatient medical record from the hospital system: diagnosis, when and how the
 * patient registered, the treatment and its plans.
 */
public class EmrInfo {
    private String emrDiagResult;
    private String emrDiagRegDate;
    private String emrPatRegType;
    private String emrTreatType;
    private String emrTreatPlan;
    private String emrExTreatPlan;

    public String getEmrDiagResult() {
        return emrDiagResult;
    }

    public String getEmrDiagRegDate() {
        return emrDiagRegDate;
    }

    public String getEmrPatRegType() {
        return emrPatRegType;
    }

    public String getEmrTreatType() {
        return emrTreatType;
    }

    public String getEmrTreatPlan() {
        return emrTreatPlan;
    }

    public String getEmrExTreatPlan() {
        return emrExTreatPlan;
    }
}
