/*
 * Holds an order's type text, date, age, name and doctor share amount.
 */
package com.fenrivan.followup.entity;

public class OrderDetailBean{
    public String typeDesc;//订单类型描述
    public String date;//下单天数
    public String age;
    public String name;
    public double doctorShareAmount;//医生分成金额
}
