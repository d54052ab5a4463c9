/*
 * One schedule slot of a doctor: weekday, time period, place and quota; quota is a boxed Integer,
 * so it can be null.
 */
package cn.com.dorlatec.me.entity;

import java.io.Serializable;

public class DoctorSchedule implements Serializable {

    public String doctorId;
    public String scheduleId;
    public String dayOfWeek;
    public Integer quota;
    public String resourceName;
    public String resourceAddr;
    public String timePeriod;
    public String remark;

}
