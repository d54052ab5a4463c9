package com.fenrivan.followup.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks of what the user types (phone, ID card, e-mail) and small text helpers.
 */
public class CommonlyUsedTools {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.trim().matches("1\\d{10}");
    }

    /** A valid resident identity card number (15 or 18 characters). */
    public static boolean isIDCard(String idCard) {
        return IdCardUtil.validateCard(idCard);
    }

    /** "" for a valid identity card number, otherwise what is wrong with it. */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || !(idCard.trim().length() == 15 || idCard.trim().length() == 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        return IdCardUtil.validateCard(idCard) ? "" : "身份证号码无效。";
    }

    public static boolean checkEmail(String email) {
        return email != null && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** A text to show: null becomes "". */
    public static String revertString(String s) {
        return s == null ? "" : s;
    }

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
