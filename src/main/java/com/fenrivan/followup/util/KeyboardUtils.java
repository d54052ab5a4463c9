package com.fenrivan.followup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows and hides the soft keyboard and tells a screen when the keyboard's height changes.
 */
public final class KeyboardUtils {

    /** Told the keyboard's height in pixels each time it changes (0 when it closes). */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    /** Gives the view the focus and opens the keyboard for it. */
    public static void showSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /** Closes the keyboard of the screen (the context is the screen or wraps it). */
    public static void hideSoftInput(Context context) {
        Activity activity = activity(context);
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Closes the keyboard that the given view has open. */
    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the keyboard covers part of the screen. */
    public static boolean isSoftInputVisible(Context context) {
        Activity activity = activity(context);
        return activity != null && softInputHeight(activity) > 0;
    }

    /** Tells the listener the keyboard's height whenever it changes, until unregistered. */
    public static void registerSoftInputChangedListener(Context context, final OnSoftInputChangedListener listener) {
        final Activity activity = activity(context);
        if (activity == null || listener == null) return;
        unregisterSoftInputChangedListener(activity);
        final int[] last = {softInputHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = softInputHeight(activity);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    /** Stops telling the screen's listener. */
    public static void unregisterSoftInputChangedListener(Context context) {
        Activity activity = activity(context);
        if (activity == null) return;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /** The part of the window's height that the visible frame leaves out at the bottom. */
    private static int softInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int covered = decor.getRootView().getHeight() - frame.bottom;
        // Small differences are the navigation bar, not a keyboard.
        return covered > decor.getResources().getDisplayMetrics().density * 100 ? covered : 0;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
