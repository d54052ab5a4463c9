/*
 * Filter options for a dossier list, where the topic, doctor and status lists share one Condition
 * shape.
 */
package com.fenrivan.followup.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DossierCondition {

    public String allNum;
    public String showAddButtonOrNot;
    public List<Condition> topicList;
    public List<Condition> docList;
    public List<Condition> csmStatusList;

    public class Condition {
        /**
         * Gson fills id from either "id" or "csmStatus", so status entries reuse this class;
         * serializing writes only "id".
         */
        @SerializedName(alternate = {"csmStatus"}, value = "id")
        public String id;

        public String name;
        public String COUNT;
        @SerializedName(alternate = {"countNum"}, value = "real_num")
        public String real_num;

        public String doctor_id;

        //0：选中，1：未选中
        public String isCheck;
    }

}
