package com.fenrivan.followup.util;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.com.dorlatec.me.util.ValidateUtils;

/**
 * Checks of what the doctor types (phone, ID card, e-mail) and small helpers for showing values.
 */
public class CommonlyUsedTools {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /** "" when the (lower-case) ID card number is valid, otherwise what is wrong with it. */
    public static String IDCardValidate(String idCard) {
        return ValidateUtils.IDCardValidate(idCard);
    }

    /** True for a valid 15- or 18-character ID card number (the check character x or X). */
    public static boolean isIDCard(String idCard) {
        return idCard != null && "".equals(ValidateUtils.IDCardValidate(idCard.trim().toLowerCase()));
    }

    /** True for an 11-digit mainland mobile number (starting 13-19). */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** True for an e-mail address of the form name@domain.tld. */
    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    }

    /** The text to show for a value that may be missing: "" for null. */
    public static String revertString(String text) {
        return text == null ? "" : text;
    }

    /** True when WeChat is installed on the device. */
    public static boolean isWeixinAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
