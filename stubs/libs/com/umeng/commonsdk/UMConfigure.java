// Stand-in for Umeng common (com.umeng.commonsdk). The served com.umeng.umsdk:common AAR fails the JVM's
// bytecode verifier (VerifyError) under Robolectric, so this records how the app set Umeng up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean preInitialized;
    private static boolean initialized;
    private static int deviceType;

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }

    public static boolean isPreInitialized() {
        return preInitialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
