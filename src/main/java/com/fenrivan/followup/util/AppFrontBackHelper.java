/*
 * Keeps one count of started minus stopped activities, shared by the two lifecycle callbacks: the
 * step from 0 to 1 reports front, and the step from 1 to 0 reports back. The count starts at 0
 * when the helper is made, so it is right only if register runs before any screen starts. A helper
 * registered while a screen is already started sees that screen's stop take the count to -1, and
 * reports no back.
 */
package com.fenrivan.followup.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (its first screen starts) and goes to the back (its last
 * started screen stops), by counting started activities.
 */
public class AppFrontBackHelper {
    private OnAppStatusListener listener;
    private int startedCount;

    public void register(Application application, OnAppStatusListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
        listener = null;
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Opening screen B from A starts B before A stops, so the count goes 1, 2, 1 and
            // neither event fires.
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
