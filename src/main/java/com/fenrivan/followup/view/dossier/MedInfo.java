/*
 * Plain holder for one medicine order. MedDetailActivity reads its fields to build a row. The
 * constructor sets only the date and name, so the other strings start null and position starts at
 * 0.
 */
package com.fenrivan.followup.view.dossier;

public class MedInfo {
    public int position;
    public String medDate;//开医嘱日期

    public String medicineName;//医嘱名称
    public String medicineMount;//开药数量
    public String medicineUnit;//剂量单位
    public String medicineDosage;//剂型
    public String medicineFreq;//频次
    public String medicineInst;//服法(注意事项)
    public String remark;

    public MedInfo(String medDate, String medicineName) {
        this.medDate = medDate;
        this.medicineName = medicineName;
    }
}
