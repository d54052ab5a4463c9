package com.fenrivan.followup.util;

import android.util.Log;

/**
 * Debug lines of the old services (the address called, the JSON sent), under the caller's tag.
 */
public class LogMe {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
