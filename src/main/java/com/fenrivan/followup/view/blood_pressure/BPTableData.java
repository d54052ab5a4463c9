package com.fenrivan.followup.view.blood_pressure;

import java.util.List;

/**
 * A page of blood pressure and heart rate measurements for the table.
 */
public class BPTableData {
    public int totals;
    /** The span of dates the measurements cover, shown above the table. */
    public String measurDateAll;
    public List<PageDataBean> pageData;

    /**
     * One measurement with the server's reading of it (pressureInfo, rateInfo); writer "1" means
     * entered by hand.
     */
    public static class PageDataBean {
        public String highPressure;
        public String lowPressure;
        public String heartRate;
        public String measurDate;
        public String measurTime;
        public String pressureInfo;
        public String rateInfo;
        public String writer;
    }
}
