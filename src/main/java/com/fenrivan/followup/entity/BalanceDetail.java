/*
 * Holds a balance report as Gson reads it: a month summary in results and a list of day entries,
 * each with its own orders. Each @SerializedName gives the JSON key, so a Java field can be
 * renamed without breaking the mapping. All three classes implement Serializable, so the whole
 * tree can go through Java serialization as one object.
 */
package com.fenrivan.followup.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalanceDetail implements Serializable {

    @SerializedName("results")
    public ResultsBean results;
    @SerializedName("incomeList")
    public List<IncomeListBean> incomeList;

    public static class ResultsBean implements Serializable {
        @SerializedName("minDate")
        public String minDate;
        @SerializedName("monthIncome")
        public String monthIncome;
        /**
         * Read as an int, so the JSON value must be a whole number; a fractional or non-numeric
         * value makes the Gson parse fail.
         */
        @SerializedName("monthIncomeRecord")
        public int monthIncomeRecord;

    }

    public static class IncomeListBean implements Serializable {
        @SerializedName("date")
        public String date;
        @SerializedName("dayIncomeStr")
        public String dayIncomeStr;
        /**
         * Typed Object, so Gson keeps whatever the JSON holds here: a string stays a String, a
         * number becomes a Double, an object becomes a map, and callers must check the type before
         * use.
         */
        @SerializedName("dayExpScoreStr")
        public Object dayExpScoreStr;
        @SerializedName("dayExpStr")
        public String dayExpStr;
        @SerializedName("dayIncomeScoreStr")
        public Object dayIncomeScoreStr;
        @SerializedName("orders")
        public List<OrdersBean> orders;
        @SerializedName("dayExpNum")
        public String dayExpNum;
        @SerializedName("dayExpScoreNum")
        public String dayExpScoreNum;
        @SerializedName("dayIncomeScoreNum")
        public String dayIncomeScoreNum;
        @SerializedName("dayIncomeNum")
        public String dayIncomeNum;


        /**
         * One order within a day; most keys are snake_case on the wire and map to camelCase
         * fields, while hourMinute and scoretype keep the wire spelling.
         */
        public static class OrdersBean implements Serializable {
            @SerializedName("order_no")
            public String orderNo;
            @SerializedName("type_desc")
            public String typeDesc;
            @SerializedName("type_code")
            public String typeCode;
            @SerializedName("age")
            public String age;
            @SerializedName("name")
            public String name;
            @SerializedName("doctor_share_prop")
            public String doctorShareProp;
            @SerializedName("disc_amount")
            public String discAmount;
            @SerializedName("pay_flag")
            public String payFlag;
            @SerializedName("total_amount")
            public String totalAmount;
            @SerializedName("question")
            public String question;
            @SerializedName("id")
            public String id;
            @SerializedName("bill_id")
            public String billId;
            @SerializedName("pay_date")
            public String payDate;
            /**
             * Object for the same reason as the day score fields, so a null, a string or a number
             * all parse.
             */
            @SerializedName("original_pay_id")
            public Object originalPayId;
            @SerializedName("salary_pay_flag")
            public String salaryPayFlag;
            @SerializedName("order_id")
            public String orderId;
            @SerializedName("hourMinute")
            public String hourMinute;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("pay_type")
            public String payType;
            /**
             * The only numeric field in an order; the other amounts are strings, so arithmetic on
             * them needs parsing first.
             */
            @SerializedName("doctor_share_amount")
            public double doctorShareAmount;
            @SerializedName("scoretype")
            public String scoretype;
            @SerializedName("user_share_amount")
            public String userShareAmount;
        }
    }
}
