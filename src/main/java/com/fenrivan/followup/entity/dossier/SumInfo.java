package com.fenrivan.followup.entity.dossier;

/**
 * Public fields with no accessors; dates and names stay plain strings, so nothing here parses or
 * validates them.
 */
public class SumInfo {

    public String emrAdmId; //如果有id说明查看我们结构化的电子病例，点击查看的时候需要调用接口

    public String emrRegNo; //PATID

    public String examSummary;//体检小结

    public String auditDate; //审核时间

    public String auditDoctor;//审核医生

    public String summaryDate;//小结日期

    public String summaryDoctor;//小结医生

    public String healthPhysicalPdf;//体检pdf地址，我们自己的没有

    public String pdfTitle;//体检名称，我们自己地小结没有，后台处理了，返回节点是pdf_title

}
