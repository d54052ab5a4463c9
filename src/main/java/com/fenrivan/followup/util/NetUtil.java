package com.fenrivan.followup.util;

import android.content.Context;

/**
 * Whether the device is on a network at all (the screens tell "no network" apart from a refusal
 * by the server).
 */
public final class NetUtil {

    private NetUtil() {
    }

    public static boolean isNetWork(Context context) {
        return NetworkUtils.getNetworkType(context) != NetworkUtils.NetworkType.NETWORK_NO;
    }
}
