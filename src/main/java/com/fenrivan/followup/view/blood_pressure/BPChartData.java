package com.fenrivan.followup.view.blood_pressure;

import java.util.List;

/**
 * Blood pressure and heart rate over a time span for the chart: whether there is any ("0": none),
 * the span as text, and the measurements.
 */
public class BPChartData {
    public String isNullOrNot;
    public String measurDateAll;
    public List<RecordBean> record;

    /**
     * One measurement; writer "1" means entered by hand, otherwise taken by a device.
     */
    public static class RecordBean {
        public String highPressure;
        public String lowPressure;
        public String heartRate;
        public String measurDate;
        public String measurTime;
        public String measurDateTime;
        public String writer;
    }
}
