/*
 * One count row: a name that Gson reads from either the topicName or the deptName key, a dossier
 * count, a percentage, and child rows of the same shape nested through otherDetailList.
 */
package com.fenrivan.followup.entity.statistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupCount {

    /**
     * deptName : 妇产科门诊
     * dossierNum : 100
     * percentage : 100
     */

    @SerializedName(value = "topicName", alternate = "deptName")
    public String topicName;
    public String dossierNum;
    public String percentage;
    public List<GroupCount> otherDetailList;
}
