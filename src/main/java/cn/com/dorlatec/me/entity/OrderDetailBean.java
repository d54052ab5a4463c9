/*
 * Flat order row holding date, type, name, age and doctor share amount.
 */
package cn.com.dorlatec.me.entity;

public class OrderDetailBean {
    public String date;
    public String typeDesc;
    public String name;
    public String age;
    public double doctorShareAmount;
}
