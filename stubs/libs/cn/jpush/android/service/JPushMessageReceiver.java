// Stand-in for JPush (cn.jpush.android), not served by Maven Central: the receiver base class. A broadcast
// with JPushInterface's notification actions (EXTRA_NOTIFICATION_ID, EXTRA_EXTRA, EXTRA_MESSAGE) reaches the
// matching callback, so a notification's arrival and opening can be driven without the push host.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                && !JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) return;
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) onNotifyMessageArrived(context, message);
        else onNotifyMessageOpened(context, message);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
