package com.fenrivan.followup.util;

import android.app.Activity;

/**
 * The soft keyboard helpers the app's screens call: hide it, ask whether it shows, and be told
 * when its height changes (listeners are kept per activity window, so a screen unregisters with
 * the activity it registered with). The work is done by AndroidUtilCode's KeyboardUtils.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity);
    }

    /** The listener gets the keyboard's height, 0 when it hides. */
    public static void registerSoftInputChangedListener(Activity activity,
            com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }
}
