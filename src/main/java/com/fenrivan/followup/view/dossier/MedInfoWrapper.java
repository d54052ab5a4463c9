/*
 * Groups a list of MedInfo under one shared order date.
 */
package com.fenrivan.followup.view.dossier;

import java.util.List;

public class MedInfoWrapper {
    public String medDate;//开医嘱日期
    public List<MedInfo> medInfoList;
}
