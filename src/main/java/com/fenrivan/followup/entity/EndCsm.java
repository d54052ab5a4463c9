/*
 * Serializable holder for a request that ends a follow-up dossier or changes its end reason. All
 * seven fields are private Strings behind plain getters and setters that do no checks.
 */
package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * 结束随访档案（或修改结束原因）的请求：档案、医生、原因（1 治愈 2 死亡 3 退出 4 其他 5 失访）、
 * 备注，死亡时的年月
 */
public class EndCsm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String dossierId;
    private String dcId;
    private String doctorId;
    /**
     * Stored as text, not a number; nothing here limits it to the codes 1 to 5, so any String is
     * kept as given.
     */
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

    /**
     * The setter is not tied to finishCsmFlag, so clearing deadDate when the reason is no longer
     * death is left to the caller.
     */
    public void setDeadDate(String deadDate) {
        this.deadDate = deadDate;
    }
}
