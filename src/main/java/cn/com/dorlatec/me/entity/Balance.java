/*
 * Holds one summed balance amount, kept as text rather than a number.
 */
package cn.com.dorlatec.me.entity;

public class Balance {

    public String sumAmountBalance;


}
