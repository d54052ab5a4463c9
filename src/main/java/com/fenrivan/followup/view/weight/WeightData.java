package com.fenrivan.followup.view.weight;

import java.util.List;

/**
 * A patient's weight measurements over a span: whether there are any ("0": none), the span as
 * text, the number of rows and the measurements.
 */
public class WeightData {
    public String isNullOrNot;
    public String measurDateAll;
    public int totals;
    public List<RecordBean> record;

    /**
     * One measurement (height in cm, weight in kg, as text); writer "1" means entered by hand.
     */
    public static class RecordBean {
        public String height;
        public String weight;
        public String measurDate;
        /** The measurement date as the chart's axis shows it. */
        public String measurDate2;
        public String writer;
    }
}
