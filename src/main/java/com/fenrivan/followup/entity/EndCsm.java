package com.fenrivan.followup.entity;

/**
 * Ending (or re-wording the end of) a patient's follow-up: the dossier, the doctor, the reason
 * (finishCsmFlag), the doctor's remark and, when the patient died, the date.
 */
public class EndCsm {
    private String id;
    private String dossierId;
    private String dcId;
    private String doctorId;
    private String finishCsmFlag;
    private String finishCsmRemark;
    private String deadDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDossierId() {
        return dossierId;
    }

    public void setDossierId(String dossierId) {
        this.dossierId = dossierId;
    }

    public String getDcId() {
        return dcId;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getFinishCsmFlag() {
        return finishCsmFlag;
    }

    public void setFinishCsmFlag(String finishCsmFlag) {
        this.finishCsmFlag = finishCsmFlag;
    }

    public String getFinishCsmRemark() {
        return finishCsmRemark;
    }

    public void setFinishCsmRemark(String finishCsmRemark) {
        this.finishCsmRemark = finishCsmRemark;
    }

    public String getDeadDate() {
        return deadDate;
    }

    public void setDeadDate(String deadDate) {
        this.deadDate = deadDate;
    }
}
