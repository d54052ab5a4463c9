package com.fenrivan.followup.entity.dossier;

import java.util.List;

/**
 * A laboratory report from the hospital system: the order's name and date and its items.
 */
public class LisInfo {
    private String ordLabName;
    private String ordLabDate;
    private List<ItemsBean> items;

    public String getOrdLabName() {
        return ordLabName;
    }

    public String getOrdLabDate() {
        return ordLabDate;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One test: its name, result and unit, the normal range, and whether the result is up or down
     * ("H", "L", "N", "E" or the words for them).
     */
    public static class ItemsBean {
        private String itemDesc;
        private String result;
        private String unit;
        private String naturalRange;
        private String flagUpDown;

        public String getItemDesc() {
            return itemDesc;
        }

        public String getResult() {
            return result;
        }

        public String getUnit() {
            return unit;
        }

        public String getNaturalRange() {
            return naturalRange;
        }

        public String getFlagUpDown() {
            return flagUpDown;
        }
    }
}
