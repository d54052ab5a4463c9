// Stand-in for the net-state library (com.caption.netmonitorlibrary), not served by Maven Central: registered
// for Android's connectivity broadcasts, it tells each registered observer whether the device is connected.
package com.caption.netmonitorlibrary.netStateLib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class NetStateReceiver extends BroadcastReceiver {
    @SuppressWarnings("deprecation")
    public static final String ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;
    private static Context registeredContext;
    private static Boolean connected;
    private static NetUtils.NetType netType = NetUtils.NetType.NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) return;
        netType = NetUtils.getAPNType(context);
        connected = netType != NetUtils.NetType.NONE;
        notifyObservers();
    }

    private static void notifyObservers() {
        if (connected == null) return;
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (connected) observer.onNetConnected(netType);
            else observer.onNetDisConnect();
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        if (receiver != null) return;
        registeredContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        receiver = new NetStateReceiver();
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registeredContext.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registeredContext.registerReceiver(receiver, new IntentFilter(ACTION));
        }
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        if (receiver == null) return;
        try {
            registeredContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already gone
        }
        receiver = null;
        registeredContext = null;
    }

    /** Whether the last broadcast found a connection; null before any broadcast. */
    public static Boolean isNetworkAvailable() {
        return connected;
    }

    public static NetUtils.NetType getAPNType() {
        return netType;
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
