/*
 * Describes one imaging exam report with its names, dates and text sections, plus four type
 * labels, each paired with its own list of ItemInfo entries. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.fenrivan.followup.entity.dossier;

import java.util.List;

import lombok.Data;

@Data
public class RisInfo {
    private String id;
    private String ordRisName;
    private String ordRisDate;
    private String reportDate;
    private String examDescEx;
    private String resultDescEx;
    private String memoEx;
    private String seeDescEx;


    /**
     * For this boolean field Lombok names the accessors isLevel() and setLevel(), not isIsLevel().
     */
    private boolean isLevel;
    private String type1;
    private String type2;
    private String type3;
    private String type4;
    private List<ItemInfo> itemInfo1;
    private List<ItemInfo> itemInfo2;
    private List<ItemInfo> itemInfo3;
    private List<ItemInfo> itemInfo4;

    @Data
    public static class ItemInfo {
        private String itemName;
        private String unit;
        private String itemNo;
    }
}
