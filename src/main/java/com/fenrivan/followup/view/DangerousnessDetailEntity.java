package com.fenrivan.followup.view;

/**
 * A critical-value reminder: the patient (registration number, name, sex, age, telephone), the
 * department and doctor, the test and its reported result, and whether it has been read
 * (status "N": not yet).
 */
public class DangerousnessDetailEntity {
    private String regNo;
    private String dossierName;
    private String sex;
    private String age;
    private String subDeptName;
    private String doctorName;
    private String telephone;
    private String project;
    private String resultContent;
    private String status;

    public String getRegNo() {
        return regNo;
    }

    public String getDossierName() {
        return dossierName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getSubDeptName() {
        return subDeptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getProject() {
        return project;
    }

    public String getResultContent() {
        return resultContent;
    }

    public String getStatus() {
        return status;
    }
}
