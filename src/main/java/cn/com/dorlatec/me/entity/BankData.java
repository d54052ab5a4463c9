/*
 * Bank card record of a doctor, with the bank it belongs to nested inside; flags such as
 * defaultFlag and disabled are plain strings.
 */
package cn.com.dorlatec.me.entity;

public class BankData {

    public String id;
    public String accountName;
    public String accountSubName;
    public String bankCardNo;
    public String defaultFlag;
    public String doctorId;
    public String idCard;
    public Bank bank;

    public static class Bank {
        public String bankCode;
        public String bankDesc;
        public String disabled;
        public String id;
    }


}
