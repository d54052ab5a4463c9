// Stand-in for JPush (cn.jpush.android), not served by Maven Central; the push host can't be had. It records
// what the app asks of it (init, alias, tags, opened messages) so the code runs and tests can read it back.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.jpush.android.data.JPushCollectControl;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean initialized;
    private static boolean debugMode;
    private static JPushCollectControl collectControl;
    private static String alias;
    private static int lastSequence;
    private static String registrationId;
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private static void record(String call) {
        calls.add(call);
    }

    public static void init(Context context) {
        initialized = true;
        record("init");
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        record("setDebugMode " + debug);
    }

    public static void setCollectControl(Context context, JPushCollectControl control) {
        collectControl = control;
        record("setCollectControl bssid=" + control.isBssid());
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        lastSequence = sequence;
        record("setAlias " + sequence + " " + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        lastSequence = sequence;
        record("deleteAlias " + sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        lastSequence = sequence;
        record("cleanTags " + sequence);
    }

    /** Takes the notification with this id off the status bar. */
    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(notificationId);
        record("clearNotificationById " + notificationId);
    }

    public static void reportMessageOpened(Context context, String msgId, byte whichPushSdk) {
        record("reportMessageOpened " + msgId + " " + whichPushSdk);
    }

    /** This install's registration id, made on the first ask as the push host would hand one out. */
    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
        return registrationId;
    }

    /** The alias last set, or null when none is set. */
    public static String getAlias() {
        return alias;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Every call the app made, oldest first. */
    public static List<String> getCalls() {
        return new ArrayList<>(calls);
    }
}
