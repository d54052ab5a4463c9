// Stand-in for Umeng analytics (com.umeng.analytics). The served com.umeng.umsdk:common AAR fails the JVM's
// bytecode verifier (VerifyError) under Robolectric, and its statistics host can't be had, so this records
// the page visits and events the app reports.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static String resumed;

    public static void onResume(Context context) {
        resumed = context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(resumed)) resumed = null;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    /** Every event id reported, oldest first. */
    public static List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** The class name of the page last resumed and not yet paused, or null. */
    public static String getResumedPage() {
        return resumed;
    }
}
