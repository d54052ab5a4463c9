package com.fenrivan.followup.util;

import android.content.Context;

/**
 * Converts sizes given in dp to pixels of the device's screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
