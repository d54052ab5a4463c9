/*
 * Plain data holder for one page of danger-list records. The outer object pairs an int stored as
 * allPageNum with a list of DangerListBean rows. Every row field is a String, with names in
 * snake_case and getters and setters named to match. Nothing here validates, parses or converts a
 * value, so each getter returns exactly what was last set, or null if nothing was.
 */
package com.fenrivan.followup.view;

import java.util.List;

/**
 * Carries no logic beyond field access. The list and the count are set independently, so nothing
 * keeps allPageNum consistent with the size of dangerList.
 */
public class DangerousnessEntity {

    /**
     * Defaults to 0 until setAllPageNum is called.
     */
    private int allPageNum;
    /**
     * Stays null until setDangerList is called, so callers iterating it must handle null as well
     * as an empty list.
     */
    private List<DangerListBean> dangerList;

    public int getAllPageNum() {
        return allPageNum;
    }

    public void setAllPageNum(int allPageNum) {
        this.allPageNum = allPageNum;
    }

    public List<DangerListBean> getDangerList() {
        return dangerList;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getDangerList.
     */
    public void setDangerList(List<DangerListBean> dangerList) {
        this.dangerList = dangerList;
    }

    /**
     * Static nested, so rows can be created without an outer DangerousnessEntity instance.
     */
    public static class DangerListBean {
        /**
         * Even identifiers are kept as String here, so any comparison or lookup by id is a string
         * comparison.
         */
        private String id;
        private String doctor_id;
        private String report_people;
        private String reg_no;
        private String report_dept_name;
        private String inp_no;
        /**
         * create_time and create_date are separate Strings with no link enforced between them; any
         * date or time parsing is left to the caller.
         */
        private String create_time;
        private String create_date;
        private String telephone;
        private String ris_no;
        private String project;
        private String hos_id;
        private String dept_name;
        /**
         * Age is a String, not a number, so sorting or arithmetic on it needs an explicit
         * conversion by the caller.
         */
        private String age;
        /**
         * Free-text content with no length or format check on set.
         */
        private String result_content;
        private String sex;
        private String doctor_name;
        private String report_time;
        private String bed_no;
        private String dossier_name;
        private String sub_dept_name;
        /**
         * Stored as any String; no set of allowed status values is enforced by this class.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getHos_id() {
            return hos_id;
        }

        public void setHos_id(String hos_id) {
            this.hos_id = hos_id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getBed_no() {
            return bed_no;
        }

        public void setBed_no(String bed_no) {
            this.bed_no = bed_no;
        }

        public String getDossier_name() {
            return dossier_name;
        }

        public void setDossier_name(String dossier_name) {
            this.dossier_name = dossier_name;
        }

        public String getReport_people() {
            return report_people;
        }

        public void setReport_people(String report_people) {
            this.report_people = report_people;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public String getReg_no() {
            return reg_no;
        }

        public void setReg_no(String reg_no) {
            this.reg_no = reg_no;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRis_no() {
            return ris_no;
        }

        public void setRis_no(String ris_no) {
            this.ris_no = ris_no;
        }

        public String getInp_no() {
            return inp_no;
        }

        public void setInp_no(String inp_no) {
            this.inp_no = inp_no;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getSub_dept_name() {
            return sub_dept_name;
        }

        public void setSub_dept_name(String sub_dept_name) {
            this.sub_dept_name = sub_dept_name;
        }

        public String getResult_content() {
            return result_content;
        }

        public void setResult_content(String result_content) {
            this.result_content = result_content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The getter and setter for report_dept_name come last even though the field is declared
         * near the top; the order of accessors has no effect on behaviour.
         */
        public String getReport_dept_name() {
            return report_dept_name;
        }

        public void setReport_dept_name(String report_dept_name) {
            this.report_dept_name = report_dept_name;
        }
    }
}
