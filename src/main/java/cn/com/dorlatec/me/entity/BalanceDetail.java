/*
 * Gson-mapped data for a balance-detail response: a month summary under "results" and a list of
 * income entries under "incomeList", each carrying its own list of orders. Every field is bound to
 * its JSON key by @SerializedName, so a Java field can be renamed freely but changing an
 * annotation string breaks the mapping. Each class implements Serializable, so the whole tree can
 * go through Java serialization; any type added to it must be Serializable too.
 */
package cn.com.dorlatec.me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalanceDetail implements Serializable {

    @SerializedName("results")
    public ResultsBean results;
    /**
     * Each entry pairs a date's income and expense totals with the orders listed under it.
     */
    @SerializedName("incomeList")
    public List<IncomeListBean> incomeList;


    /**
     * Month-level summary; every value stays a string exactly as received.
     */
    public static class ResultsBean implements Serializable {
        /**
         * 本月收入
         */
        @SerializedName("monthIncome")
        public String monthIncome;
        /**
         * 钻石收益
         */
        @SerializedName("monthIncomeRecord")
        public String monthIncomeRecord;
        /**
         * 表计算日期
         */
        @SerializedName("minDate")
        public String minDate;
    }

    /**
     * Amounts arrive in two forms per kind, a ...Str and a ...Num field, both kept as received
     * without conversion.
     */
    public static class IncomeListBean implements Serializable {

        @SerializedName("date")
        public String date;
        @SerializedName("dayIncomeStr")
        public String dayIncomeStr;
        @SerializedName("dayIncomeNum")
        public String dayIncomeNum;
        /**
         * Declared as Object, so Gson accepts any JSON type here and yields a String, Double,
         * Boolean, map or list depending on the payload.
         */
        @SerializedName("dayIncomeScoreStr")
        public Object dayIncomeScoreStr;
        @SerializedName("dayIncomeScoreNum")
        public String dayIncomeScoreNum;
        @SerializedName("dayExpStr")
        public String dayExpStr;
        @SerializedName("dayExpNum")
        public String dayExpNum;
        @SerializedName("dayExpScoreStr")
        public Object dayExpScoreStr;
        @SerializedName("dayExpScoreNum")
        public String dayExpScoreNum;
        @SerializedName("orders")
        public List<OrdersBean> orders;


        /**
         * One order record; the snake_case JSON keys are mapped onto camelCase fields.
         */
        public static class OrdersBean implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("bill_id")
            public String billId;
            @SerializedName("order_id")
            public String orderId;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("order_no")
            public String orderNo;
            @SerializedName("name")
            public String name;
            @SerializedName("age")
            public String age;
            @SerializedName("question")
            public String question;
            @SerializedName("type_code")
            public String typeCode;
            @SerializedName("type_desc")
            public String typeDesc;
            @SerializedName("total_amount")
            public String totalAmount;
            @SerializedName("disc_amount")
            public String discAmount;
            @SerializedName("user_share_amount")
            public String userShareAmount;
            /**
             * The only numeric amount in the record: Gson parses it as a double, a missing or null
             * key leaves it at 0.0, and a non-numeric value makes parsing fail.
             */
            @SerializedName("doctor_share_amount")
            public double doctorShareAmount;
            @SerializedName("doctor_share_prop")
            public String doctorShareProp;
            @SerializedName("pay_type")
            public String payType;
            @SerializedName("pay_date")
            public String payDate;
            @SerializedName("pay_flag")
            public String payFlag;

            /**
             * Object for the same reason as the score strings: any JSON type is accepted.
             */
            @SerializedName("original_pay_id")
            public Object originalPayId;
            @SerializedName("scoretype")
            public String scoretype;
            @SerializedName("salary_pay_flag")
            public String salaryPayFlag;
            @SerializedName("hourMinute")
            public String hourMinute;

        }
    }
}
