package com.fenrivan.followup.entity;

/**
 * A patient's particulars as the patient screen saves them (saveDossierAndExpand); id empty for a
 * new patient. The extra particulars go in dossierExpand.
 */
public class SavePatientInfo {
    public String id;
    public String teamId;
    public String regNo;
    public String doctorId;
    public String name;
    public String telephone;
    public String cardNo;
    public String gender;
    public String marryed;
    public String birthDate;
    public String contactTel;
    public String work;
    public String email;
    public String qq;
    public String address;
    public DossierExpand dossierExpand = new DossierExpand();

    /** The extra particulars of a patient. */
    public static class DossierExpand {
        public String country;
        public String nativePlace;
        public String nation;
        public String degree;
        public String contact;
        public String contactRel;
        public String dailyHospital;
        public String dailyDoctor;
        public String dossierOtherInfo;
    }
}
