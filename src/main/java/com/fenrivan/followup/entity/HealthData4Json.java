package com.fenrivan.followup.entity;

import java.util.List;

/**
 * Reply of getHealthData: the patient's measurements, oldest first.
 */
public class HealthData4Json extends BaseBeanMy {

    public List<DataEntity> data;

    /** One measurement: weight and height, steps or blood pressure, with when it was taken. */
    public static class DataEntity {
        public String weight;
        public String height;
        public String step;
        public String high_pressure;
        public String low_pressure;
        public String measur_date;
        public String measur_hour;
        public String create_time;
    }
}
