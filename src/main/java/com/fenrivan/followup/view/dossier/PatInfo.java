package com.fenrivan.followup.view.dossier;

/**
 * A pathology report from the hospital system.
 */
public class PatInfo {
    public String hisId;
    public String specName;
    public String reportDate;
    public String cliDiagnose;
    public String patDiagnose;
    public String microSee;
    public String immun;
}
