/*
 * Holds one advice record as public strings, which AdvDetailActivity reads field by field into a
 * table row.
 */
package com.fenrivan.followup.view.dossier;

public class AdvInfo {
    public String advContent;
    public String advType;
    public String advUnit;
    public String imgUrl;
    public String startDate;
    public String startDept;
    public String startDoctor;
    public String startTime;
    public String stopDate;
    public String stopDoctor;
    public String stopTime;
}
