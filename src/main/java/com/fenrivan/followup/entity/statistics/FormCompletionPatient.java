package com.fenrivan.followup.entity.statistics;

import java.io.Serializable;

/**
 * Dates are plain YYYY-MM-DD strings; nothing here checks the format or that a start date comes
 * before its end.
 */
public class FormCompletionPatient implements Serializable{

    public String teamId;  //小组id

    public String hospitalId;

    public String docId;  //小组id,teamId有值时传空不传

    public String planType; //类型

    public String dossierId; //患者id

    public String surgeDateStart; //手术开始日期（YYYY-MM-DD）

    public String surgeDateEnd; //手术结束日期（YYYY-MM-DD）

    public String endHealingDate; //出院结束日期（YYYY-MM-DD）

    public String startHealingDate;//出院日期 (YYYY-MM-DD)

    public String endDateOut;//结束日期 (YYYY-MM-DD) 】

    public String startDateOut;//开始日期 (YYYY-MM-DD) 】
}
