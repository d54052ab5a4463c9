/*
 * Holds per-patient completion results for one range label, together with overall totals. totleMap
 * carries the summed counts and a ratio string, and lstData carries one PatientData row per
 * patient with the same kinds of counts. Counts are ints while both ratio fields are preformatted
 * text, so a display can show ration or rationTotle as is without dividing. Nothing checks that
 * the rows add up to the totals.
 */
package com.fenrivan.followup.entity.statistics;

import java.util.List;

public class PatientCompletionRateResult {

    /**
     * range : 出院后30天
     * hospitalId : 1
     * totleMap : {"num0Total":0,"num1Total":8,"numsTotal":8,"rationTotle":"1/8"}
     */

    private String range;
    private String hospitalId;
    private TotleMap totleMap;
    /**
     * The list has no initializer, so it is null until set, and callers iterating it must check
     * first.
     */
    private List<PatientData> lstData;

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public TotleMap getTotleMap() {
        return totleMap;
    }

    public void setTotleMap(TotleMap totleMap) {
        this.totleMap = totleMap;
    }

    public List<PatientData> getLstData() {
        return lstData;
    }

    public void setLstData(List<PatientData> lstData) {
        this.lstData = lstData;
    }

    /**
     * Totals block. Its int fields default to 0 when a value is absent, so a 0 cannot tell an
     * absent count from a real zero.
     */
    public static class TotleMap {
        /**
         * num0Total : 0
         * num1Total : 8
         * numsTotal : 8
         * rationTotle : 1/8
         */

        private int num0Total;
        private int num1Total;
        private int numsTotal;
        /**
         * Ratio kept as text such as "1/8", as in the sample. It is not derived from the three
         * counts, so comparing it numerically needs parsing first.
         */
        private String rationTotle;

        public int getNum1Total() {
            return num1Total;
        }

        public void setNum1Total(int num1Total) {
            this.num1Total = num1Total;
        }

        public String getRationTotle() {
            return rationTotle;
        }

        public void setRationTotle(String rationTotle) {
            this.rationTotle = rationTotle;
        }

        public int getNumsTotal() {
            return numsTotal;
        }

        public void setNumsTotal(int numsTotal) {
            this.numsTotal = numsTotal;
        }

        public int getNum0Total() {
            return num0Total;
        }

        public void setNum0Total(int num0Total) {
            this.num0Total = num0Total;
        }
    }

    /**
     * One patient's row: the counts num0, num1 and nums, a ratio text, and identity and contact
     * details. The underscore fields healing_doctor and gender_code keep those names in their
     * accessors too, e.g. getGender_code.
     */
    public static class PatientData {
        /**
         * num0 : 0
         * num1 : 2
         * ration : 2/2
         * nums : 2
         * gender_code : M
         * dossierId : 00d91f68-9cf6-11e8-b1ea-94c691a2344a
         * regNo : 11
         */

        private int num0;
        private int num1;
        /**
         * Sample row: num0 0, num1 2 and nums 2, with ration "2/2". The text is stored as given,
         * not built from the ints.
         */
        private String ration;
        private String healing_doctor;
        private int nums;
        private String telephone;
        private String gender_code;
        private String dossierId;
        /**
         * regNo, dossierName and telephone do not appear in the sample comment. Like every String
         * field here, they stay null unless set.
         */
        private String regNo;
        private String dossierName;

        public String getDossierId() {
            return dossierId;
        }

        public void setDossierId(String dossierId) {
            this.dossierId = dossierId;
        }

        public String getDossierName() {
            return dossierName;
        }

        public void setDossierName(String dossierName) {
            this.dossierName = dossierName;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getGender_code() {
            return gender_code;
        }

        public void setGender_code(String gender_code) {
            this.gender_code = gender_code;
        }

        public String getHealing_doctor() {
            return healing_doctor;
        }

        public void setHealing_doctor(String healing_doctor) {
            this.healing_doctor = healing_doctor;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }


        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }

        public int getNum0() {
            return num0;
        }

        public void setNum0(int num0) {
            this.num0 = num0;
        }

        public String getRation() {
            return ration;
        }

        public void setRation(String ration) {
            this.ration = ration;
        }
    }
}
