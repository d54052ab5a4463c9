package com.fenrivan.followup.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims or restores the activity window behind a popup.
 */
public class WindowUtil {

    /**
     * Animates the window's alpha from {@code from} to {@code to} (1 is fully visible), as a popup
     * shows (1 to 0.4) or is dismissed (0.4 to 1).
     */
    public static void setBackgroundAlpha(final Activity activity, float from, float to) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = (float) animation.getAnimatedValue();
            activity.getWindow().setAttributes(lp);
        });
        animator.start();
    }
}
