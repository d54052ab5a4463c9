/*
 * Serializable filter for form completion queries at team or doctor level: team or doctor id,
 * hospital, plan type, optional form, selected plan ids, department, and comma-separated bed
 * doctor and nurse ids.
 */
package com.fenrivan.followup.entity.statistics;

import java.io.Serializable;
import java.util.List;

public class FormCompletionDoctor implements Serializable{

    public String teamId;  //小组id

    public String hospitalId;

    public String docId;  //小组id,teamId有值时传空不传

    public String planType; //类型

    public String formId; //量表id 非必传

    public List<String> planIds; //任务ids

    public String admNurses;	//	管床护士ID，多个时逗号分割

    public String department; //科室ID

    public String admDoctors;	//	管床医生ID，多个时逗号分割

    public String doctorNurseName; //医生护士传数字：1是住院医生，2是管床护士，3是责任护士
}
