/*
 * Reacts to notifications delivered by the JPush SDK. Each arrival bumps a launcher badge count
 * kept in preferences, then parses the notification extras into a NotifyMessage. A call message
 * ("VC" or "AC") rings unless it is over a minute old, its chat is open or a CallActivity is
 * running; in those cases the notification is removed instead. A tap on a notification parses the
 * same extras and hands them to PushUtils.jump for navigation.
 */
package com.fenrivan.followup.push;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.NotifyMessage;
import com.fenrivan.followup.util.PrefUtils;
import com.fenrivan.followup.view.call.CallActivity;
import com.fenrivan.followup.widget.media.SoundUtil;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 自定义接收器
 */

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPush";

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
        int notificationId = message.notificationId;
        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

        // 抽象出徽章处理
        int count = PrefUtils.getInt(context, "ShortcutBadgerNum", 0);
        // The badge total lives in preferences under "ShortcutBadgerNum" and only grows here: a
        // stored 3 becomes 4 and the icon shows 4.
        count++;
        PrefUtils.putInt(context, "ShortcutBadgerNum", count);
        ShortcutBadger.applyCount(context, count);

        // 抽象出来语音处理
        String notificationExtras = message.notificationExtras;
        if (notificationExtras != null) {
            // Every square bracket becomes a curly brace before Gson parsing, so bracketed
            // sections of the extras are read as JSON objects rather than arrays.
            notificationExtras = notificationExtras.replaceAll("\\[", "\\{");
            notificationExtras = notificationExtras.replaceAll("\\]", "\\}");
            Type type = new TypeToken<NotifyMessage>() {
            }.getType();

            Gson gson = new Gson();
            NotifyMessage nm = gson.fromJson(notificationExtras, type);

            if (nm != null && nm.messageType != null) {
                // 视频通话和视频咨询都叫VC，音频通话：AC
                if (nm.messageType.equals("VC")
                        || nm.messageType.equals("AC")) {

                    //超时60s时间
                    long validTime = 60 * 1000;
                    // sendTime is compared in milliseconds: a call sent 61,000 ms ago is past the
                    // 60,000 ms window, so its notification is cleared without ringing.
                    if (System.currentTimeMillis() - nm.sendTime > validTime) {
                        JPushInterface.clearNotificationById(context, notificationId);
                        return;
                    }
                    //抽象出来是否在聊天界面，满足直接清除，不显示
                    List<String> chatIds = SPUtils.getList(context, "chat_list");
                    // The open-chat key combines roomId with sendTime in whole seconds, and must
                    // match the form of entries stored in the "chat_list" preference to suppress
                    // the ring.
                    String id = nm.roomId + nm.sendTime / 1000;
                    if (chatIds.contains(id)) {
                        JPushInterface.clearNotificationById(context, notificationId);
                        return;
                    }
                    //抽象出来是否在视频通话界面，满足直接清除,不显示
                    List<Activity> filteredList = ActivityUtils.getActivityList();
                    // Any live CallActivity instance in the activity list suppresses the ring and
                    // removes the notification.
                    for (Activity a : filteredList) {
                        if (a.getClass() == CallActivity.class) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                    }
                    // 抽象出视频通话和视频咨询都是这个来电声音
                    SoundUtil.getInstance().play(R.raw.jkl_jpush_alert_muisic);
                }
            }

            //极光离线消息，视频咨询提示音
            if (nm != null && nm.sound != null && nm.sound.equals("videoConsultation.mp3")) {
                // Independent of the call check above: a message whose sound is
                // "videoConsultation.mp3" plays a one-shot prompt, so a VC message can trigger
                // both sounds.
                SoundUtil.getInstance().playOnce(R.raw.video_consultation);
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        String notificationExtras = message.notificationExtras;
        // Without extras there is nothing to route, so the tap is ignored; the parsing below
        // mirrors onNotifyMessageArrived.
        if (notificationExtras == null) {
            return;
        }
        notificationExtras = notificationExtras.replaceAll("\\[", "\\{");
        notificationExtras = notificationExtras.replaceAll("\\]", "\\}");
        Type type = new TypeToken<NotifyMessage>() {
        }.getType();

        Gson gson = new Gson();
        NotifyMessage nm = gson.fromJson(notificationExtras, type);
        if (nm == null) {
            return;
        }
        PushUtils.jump(context, nm);

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only logs the result of the alias operation.
        LogUtils.i(jPushMessage);
    }
}
