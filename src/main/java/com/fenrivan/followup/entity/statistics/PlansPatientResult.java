/*
 * Models a page of patients with their follow-up plans. Each PageDataItem is one patient row with
 * name and phone details and a list of PlanItem entries, and DataInfo carries a plan type and a
 * hospital id. PlanItem keeps the sample's snake_case key names both as fields and in its
 * accessors, and holds its two execution times as long values. Nothing is computed or validated,
 * and every field starts null, false or 0 until set.
 */
package com.fenrivan.followup.entity.statistics;

import java.util.List;

public class PlansPatientResult {

    /**
     * No initializer, so this is null until set, and callers must tell a null page apart from an
     * empty one.
     */
    private List<PageDataItem> pageData;
    private DataInfo data;

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }

    public List<PageDataItem> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataItem> pageData) {
        this.pageData = pageData;
    }

    /**
     * One patient row. The row has a topicId, yet each PlanItem also carries its own topic_id, and
     * the two sample plans have different ones. The row value therefore need not match every plan
     * in it.
     */
    public static class PageDataItem {

        /**
         * plans : [{"":"","dossier_id":"a02edae4-aaa6-11e8-9f33-a45e60e8dc18","writer":"2aa4991a-9e4b-443d-9aac-dc12998f8960","form_name":"简单城市","topic_name":"测试5","healing_id":"475b0e4c-aaa9-11e8-8205-a45e60e8dc18","exec_date":1538292780000,"plan_id":"fdf57c37-c59f-11e8-8b0a-a45e60e8dc18","flag":"1","user_id":"4502_233","plan_exec_date":1538292780000,"type_flag":"1","topic_id":"45eb132c-agram7eol-3sz1993-796738"},{"dossier_id":"24e21264-aaa8-11e8-b251-a45e60e8dc18","writer":"2aa4991a-9e4b-443d-9aac-dc12998f8960","form_name":"优势论文","topic_name":"测试6","healing_id":"475b0e4c-aaa9-11e8-8205-a45e60e8dc18","exec_date":1538293604000,"plan_id":"edeed492-c634-11e8-984a-a45e60e8dc18","flag":"2","user_id":"4502_233","plan_exec_date":1538293604000,"type_flag":"1","topic_id":"45eb132c-agram7eol-3sz1993-796694"}]
         */

        private String topicId;
        private String userName;
        private String phone;
        /**
         * Field reflection sees the name isPhonePrefixSf, while bean property tools see
         * phonePrefixSf from the isPhonePrefixSf()/setPhonePrefixSf pair. A mapper of either kind
         * must use the matching key.
         */
        private boolean isPhonePrefixSf;
        private String userPhone;
        private List<PlanItem> plans;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public List<PlanItem> getPlans() {
            return plans;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public boolean isPhonePrefixSf() {
            return isPhonePrefixSf;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhonePrefixSf(boolean phonePrefixSf) {
            isPhonePrefixSf = phonePrefixSf;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setPlans(List<PlanItem> plans) {
            this.plans = plans;
        }
    }

    /**
     * One plan in a patient's row. Fields and accessors copy the snake_case keys of the sample,
     * e.g. getPlan_id, so renaming a field changes the key that any field-name-based mapper looks
     * for.
     */
    public static class PlanItem {
        /**
         * dossier_id : a02edae4-aaa6-11e8-9f33-a45e60e8dc18
         * writer : 2aa4991a-9e4b-443d-9aac-dc12998f8960
         * form_name : 简单城市
         * topic_name : 测试5
         * healing_id : 475b0e4c-aaa9-11e8-8205-a45e60e8dc18
         * exec_date : 1538292780000
         * plan_id : fdf57c37-c59f-11e8-8b0a-a45e60e8dc18
         * flag : 1
         * user_id : 4502_233
         * plan_exec_date : 1538292780000
         * type_flag : 1
         * topic_id : 45eb132c-agram7eol-3sz1993-796738
         */

        private String dossier_id;
        private String writer;
        private String form_name;
        private String topic_name;
        private String healing_id;
        private String type_flag;
        /**
         * flag and type_flag are strings: the sample shows "1" and "2" for flag and "1" for
         * type_flag. No meaning is defined here, so compare them as strings.
         */
        private String flag;
        /**
         * 应执行时间
         */
        private long exec_date;
        /**
         * Held as a long like exec_date, and in both sample plans the two values are equal. An
         * unset value stays 0, which cannot be told apart from a real 0.
         */
        private long plan_exec_date;
        private String plan_id;
        private String topic_id;
        private String user_id;
        /**
         * link is not in the sample payload; it has its own accessors and stays null unless set.
         */
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getForm_name() {
            return form_name;
        }

        public void setForm_name(String form_name) {
            this.form_name = form_name;
        }

        public long getPlan_exec_date() {
            return plan_exec_date;
        }

        public void setPlan_exec_date(long plan_exec_date) {
            this.plan_exec_date = plan_exec_date;
        }

        public long getExec_date() {
            return exec_date;
        }

        public void setExec_date(long exec_date) {
            this.exec_date = exec_date;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getDossier_id() {
            return dossier_id;
        }

        public void setDossier_id(String dossier_id) {
            this.dossier_id = dossier_id;
        }

        public String getHealing_id() {
            return healing_id;
        }

        public void setHealing_id(String healing_id) {
            this.healing_id = healing_id;
        }

        public String getWriter() {
            return writer;
        }

        public void setWriter(String writer) {
            this.writer = writer;
        }

        public String getType_flag() {
            return type_flag;
        }

        public void setType_flag(String type_flag) {
            this.type_flag = type_flag;
        }
    }

    /**
     * Response-level plan type and hospital id, both kept as strings (the sample gives "1" for
     * each).
     */
    public static class DataInfo {


        /**
         * planType : 1
         * hospitalId : 1
         */

        private String planType;
        private String hospitalId;

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }
    }


}
