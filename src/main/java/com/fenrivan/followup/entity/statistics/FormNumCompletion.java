package com.fenrivan.followup.entity.statistics;

import java.io.Serializable;
import java.util.List;

/**
 * The query behind a completion figure of the statistics: which plans (done or not done, by
 * flag "1"/"0"), of which form, team, hospital, department, doctors and nurses, and the page.
 */
public class FormNumCompletion implements Serializable {
    private static final long serialVersionUID = 1L;

    public String flag;
    public String planType;
    public List<String> planIds;
    public String doneNum;
    public String undoneNum;
    public String formId;
    public String teamId;
    public String hospitalId;
    public String docId;
    public String department;
    public String admDoctors;
    public String admNurses;
    public int pageNo;
    public int pageSize;
}
