package com.fenrivan.followup.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Facts about this installation of the app.
 */
public class PhoneUtil {

    /**
     * A fresh random id without dashes, used to tie uploaded files to the record they belong to.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The app's versionName from its manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
