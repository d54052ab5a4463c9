package com.fenrivan.followup.view.bloodsugar;

import java.util.List;

/**
 * A patient's blood sugar measurements over a span: the patient, whether there are any
 * ("0": none), the span as text, the number of rows and the measurements.
 */
public class BSData {
    public UserInfoBean userInfo;
    public String hasGlyOrNot;
    public String timeLimit;
    public int totals;
    public List<GlyListBean> glyList;

    public static class UserInfoBean {
        public String name;
        public String gender;
        public String age;
        public String bedNo;
        public String inHosDate;
    }

    /**
     * One measurement: the value (mmol/L, as text), when it was taken (date, time, and the
     * month-day label of the chart) and who took it.
     */
    public static class GlyListBean {
        public String result;
        public String measureDate;
        public String measureTime;
        public String measureDateYR;
        public String operator;
    }
}
