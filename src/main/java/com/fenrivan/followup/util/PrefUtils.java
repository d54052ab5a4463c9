package com.fenrivan.followup.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain (unencrypted) settings of the app, such as the unread count shown on the launcher icon.
 */
public class PrefUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
