package com.fenrivan.followup.entity;

/**
 * The doctor's profile as the profile screens submit it: identity, hospital, departments, title,
 * contact, description and the uploaded photos (by their upload ids).
 */
public class Doctor {
    public String doctorId;
    public String name;
    public String idCard;
    public String workNo;
    public String email;
    public String simpleDesc;
    public String goodDisease;
    public String fileUuid;
    public String fileUuidReg;
    public String hospitalId;
    public String hospitalName;
    public String departmentId;
    public String departmentSubId;
    public String departmentTel;
    public String titleId;
}
