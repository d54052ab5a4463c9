package com.fenrivan.followup.util;

import android.util.Log;

/**
 * The app's log: every line goes under one tag so the app's own output can be filtered.
 */
public class LogUtils {
    private static final String TAG = "followup";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
