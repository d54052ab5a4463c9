package com.fenrivan.followup.entity.dossier;

import java.util.List;

/**
 * An examination report from the hospital system: what was examined, when, and its items.
 */
public class ExaInfo {
    public String itemDesc;
    public String examDate;
    public List<ItemDetailList> itemDetailList;

    /**
     * One measured item: its name, result, unit, reference range and whether it is high ("H"),
     * low ("L") or normal ("N").
     */
    public static class ItemDetailList {
        public String itemDesc;
        public String itemResult;
        public String itemUom;
        public String referenceRange;
        public String exceptionTip;
    }
}
