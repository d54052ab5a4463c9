/*
 * Request holder that gathers a patient's particulars, the visit's fields and the enrolment data
 * into one object. Apart from the public uuids list, every value is a private String reached only
 * through its own getter and setter. None of the accessors validate, convert or default anything,
 * so the object carries exactly what the caller put in.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * A new patient with the visit and the first disease course, as the add-dossier screen saves it
 * (savingDossier): the patient's particulars, the visit's dates and diagnosis, the topics to enrol
 * in (comma-separated ids) and the uuid of the pictures uploaded with it.
 */
public class DossierAndHealingAndCourse {
    /**
     * Public and without accessors, unlike every other field, so callers read and replace the list
     * directly; it starts null, so a list must be assigned before any element is added.
     */
    public List<Uuid> uuids;
    /**
     * The 34 String fields are declared in ASCII order of their names, which puts healingOtherInfo
     * before healingcardNo, and the accessor pairs below follow the same order.
     */
    private String address;
    /**
     * birthDate and the other date fields (childbirthDate, inHosDate, lastMenstDate, leaveDate,
     * surgeDate, treatDate) are plain Strings; nothing here parses or checks them, so their format
     * is whatever the caller supplies.
     */
    private String birthDate;
    private String cardNo;
    private String childbirthDate;
    private String contact;
    private String contactRel;
    private String contactTel;
    private String country;
    private String dailyDoctor;
    private String dailyHospital;
    private String degree;
    private String diagnose;
    private String doctorId;
    private String dossierOtherInfo;
    private String email;
    private String gender;
    private String healingOtherInfo;
    private String healingcardNo;
    private String inHosDate;
    private String lastMenstDate;
    private String leaveDate;
    private String marryed;
    private String name;
    private String nation;
    private String nativePlace;
    private String qq;
    private String regNo;
    private String surgeDate;
    private String teamId;
    private String telephone;
    private String topicId;
    private String treatDate;
    private String work;
    private String wristbandNo;

    /**
     * Every accessor below is a direct read or write of one field: a setter stores null or an
     * empty string as given, and a getter returns null for a field that was never set.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChildbirthDate() {
        return childbirthDate;
    }

    public void setChildbirthDate(String childbirthDate) {
        this.childbirthDate = childbirthDate;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactRel() {
        return contactRel;
    }

    public void setContactRel(String contactRel) {
        this.contactRel = contactRel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDailyDoctor() {
        return dailyDoctor;
    }

    public void setDailyDoctor(String dailyDoctor) {
        this.dailyDoctor = dailyDoctor;
    }

    public String getDailyHospital() {
        return dailyHospital;
    }

    public void setDailyHospital(String dailyHospital) {
        this.dailyHospital = dailyHospital;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDossierOtherInfo() {
        return dossierOtherInfo;
    }

    public void setDossierOtherInfo(String dossierOtherInfo) {
        this.dossierOtherInfo = dossierOtherInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHealingOtherInfo() {
        return healingOtherInfo;
    }

    public void setHealingOtherInfo(String healingOtherInfo) {
        this.healingOtherInfo = healingOtherInfo;
    }

    /**
     * The pair keeps the field's lower-case c, so JavaBeans naming derives the property
     * healingcardNo from getHealingcardNo and setHealingcardNo; renaming only one side splits
     * them.
     */
    public String getHealingcardNo() {
        return healingcardNo;
    }

    public void setHealingcardNo(String healingcardNo) {
        this.healingcardNo = healingcardNo;
    }

    public String getInHosDate() {
        return inHosDate;
    }

    public void setInHosDate(String inHosDate) {
        this.inHosDate = inHosDate;
    }

    public String getLastMenstDate() {
        return lastMenstDate;
    }

    public void setLastMenstDate(String lastMenstDate) {
        this.lastMenstDate = lastMenstDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getMarryed() {
        return marryed;
    }

    /**
     * The accessor names follow the field marryed exactly; changing the field or the accessors
     * alone changes the property name derived from them.
     */
    public void setMarryed(String marryed) {
        this.marryed = marryed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getSurgeDate() {
        return surgeDate;
    }

    public void setSurgeDate(String surgeDate) {
        this.surgeDate = surgeDate;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Holds the whole comma-separated list as one String; splitting or joining the ids is left to
     * the callers.
     */
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTreatDate() {
        return treatDate;
    }

    public void setTreatDate(String treatDate) {
        this.treatDate = treatDate;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getWristbandNo() {
        return wristbandNo;
    }

    /**
     * A field added later stays private like the rest, so it needs a matching getter and setter
     * here before code outside the class can read or write it.
     */
    public void setWristbandNo(String wristbandNo) {
        this.wristbandNo = wristbandNo;
    }
}
