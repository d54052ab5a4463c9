/*
 * Carries two plain lists of frequently used title strings, one for inpatient records and one for
 * outpatient records. The getters and setters pass them through without checks, and the sample
 * shows duplicate titles are allowed.
 */
package com.fenrivan.followup.entity.dossier;

import java.util.List;

public class FrequentlyTitleList {

    /**
     * hospitalization : ["患者既抽血也体温"," 肾病综合征血检报告单","体温单","病程","入院记录","会诊记录","和抽血"," 肾病综合征血检报告单","体温单","病程","入院记录","会诊记录"]
     * outpatient : ["门诊记录","天麻用法"]
     */

    private List<String> hospitalization;
    private List<String> outpatient;

    public List<String> getHospitalization() {
        return hospitalization;
    }

    public void setHospitalization(List<String> hospitalization) {
        this.hospitalization = hospitalization;
    }

    public List<String> getOutpatient() {
        return outpatient;
    }

    public void setOutpatient(List<String> outpatient) {
        this.outpatient = outpatient;
    }
}
