/*
 * Handles broadcasts from the JPush SDK by their action string. Registration, custom-message,
 * rich-push and connection events are only logged. Notification arrivals and taps do real work. On
 * arrival it raises a badge counter kept in preferences and shows it on the launcher icon, then
 * parses the notification's extra JSON into a NotifyMessage to decide whether to play a sound or
 * clear the notification. On tap it parses the same extra and picks the screen to start from the
 * message's messageType, type or codeId fields.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.NotifyMessage;
import com.fenrivan.followup.util.PrefUtils;
import com.fenrivan.followup.util.SPUtils;
import com.fenrivan.followup.util.TaskUtil;
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity;
import com.fenrivan.followup.view.call.CallActivity;
import com.fenrivan.followup.view.office.PhotoTextActivity;
import com.fenrivan.followup.view.weight.AddWeightActivity;
import com.fenrivan.followup.view.workbench.ConsultationNoticeDetailActivity;
import com.fenrivan.followup.view.workbench.SystemReminderActivity;
import com.fenrivan.followup.view.workbench.video.VideoConsultationListActivity;
import com.fenrivan.followup.widget.media.SoundUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // The badge count lives under the preference key "ShortcutBadgerNum" and grows by one
            // for each received notification; nothing in this class lowers it, so a stored 3
            // becomes 4 and the icon shows 4.
            int current = PrefUtils.getInt(context, "ShortcutBadgerNum", 0);
            PrefUtils.putInt(context, "ShortcutBadgerNum", ++current);
            ShortcutBadger.applyCount(context, current);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            if (extra != null) {
                // Every square bracket anywhere in the extra is replaced by the matching brace
                // before Gson reads it, so a payload wrapped as [ ... ] is parsed as a JSON
                // object.
                String temp = extra.replaceAll("\\[", "\\{")
                        .replaceAll("\\]", "\\}");
                Gson gson = new Gson();
                NotifyMessage msg = gson.fromJson(temp, new TypeToken<NotifyMessage>() {
                }.getType());
                // Only messages whose messageType is "VC" or "AC" get the call-alert handling; the
                // null checks keep a message without that field from throwing.
                if (msg != null && msg.messageType != null && (msg.messageType.equals("VC") || msg.messageType.equals("AC"))) {

                    //通话消息超过1分钟、已处理过或通话界面已显示时，不播放提示音并清除通知
                    if (System.currentTimeMillis() - msg.sendTime > 60000L || SPUtils.getList(context, "chat_list").contains(msg.roomId + msg.sendTime / 1000)) {
                        JPushInterface.clearNotificationById(context, notifactionId);
                        return;
                    }

                    // This scans every activity in the app's list, not only the top one. A
                    // CallActivity open anywhere clears the notification with no sound.
                    for (Activity activity : ActivityUtils.getActivityList()) {
                        if (activity.getClass() == CallActivity.class) {
                            JPushInterface.clearNotificationById(context, notifactionId);
                            return;
                        }
                    }
                    // This line is reached only for a recent call message whose key is not listed
                    // and while no CallActivity is open.
                    SoundUtil.getInstance().play(R.raw.jkl_jpush_alert_muisic);
                }

                // This check runs apart from messageType. Any parsed message whose sound is
                // "videoConsultation.mp3" plays that tone once, so a call message that reached the
                // alert above can play both sounds.
                if (msg!=null && msg.sound!=null && msg.sound.equals("videoConsultation.mp3")) {
                    SoundUtil.getInstance().playOnce(R.raw.video_consultation);
                }
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A tap on a notification with no extra opens nothing.
            if (extra == null) return;
            String temp = extra.replaceAll("\\[", "\\{")
                    .replaceAll("\\]", "\\}");
            Gson gson = new Gson();
            NotifyMessage notifyMessage = gson.fromJson(temp, new TypeToken<NotifyMessage>() {
            }.getType());
            if (notifyMessage == null) return;
            Intent i;
            // Call messages ignore type and codeId. They only bring MainActivity forward, and only
            // when the top activity is not already CallActivity; a null top name counts as not in
            // a call.
            if (notifyMessage.messageType != null && ("AC".equals(notifyMessage.messageType) || "VC".equals(notifyMessage.messageType))) {
                String top = TaskUtil.getTopActivity(context);
                if (top == null || !top.equals(CallActivity.class.getName())) {
                    i = new Intent(context, MainActivity.class);//自定义打开的界面
                    // NEW_TASK is needed because a receiver's context is not an activity;
                    // CLEAR_TOP drops anything stacked above an existing MainActivity.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                return;
            }


            // Order matters. type "a" and "b" are checked before codeId, so a message carrying
            // both goes by type. The first match wins, and anything unmatched falls back to
            // MainActivity.
            if ("a".equals(notifyMessage.type)) {
                i = new Intent(context, PlanInfoWebViewActivity.class);
                i.putExtra("planId", notifyMessage.id);
                i.putExtra("link", notifyMessage.link);
                i.putExtra("writer", notifyMessage.writer);
                i.putExtra("type_flag", notifyMessage.flag);
            } else if ("b".equals(notifyMessage.type)) {
                Intent intent2 = new Intent(context, ReplyListActivity.class);
                intent2.putExtra("userId", notifyMessage.from_user_id);
                intent2.putExtra("name", notifyMessage.from_user_name);
                i = intent2;
            }
            else if ("E".equals(notifyMessage.codeId)) {
                i = new Intent(context, MainActivity.class);
                // The integer 2 is passed under "message" for MainActivity to read.
                i.putExtra("message", 2);
            }else if ("CFSH".equals(notifyMessage.codeId)) {
                i = new Intent(context, PhotoTextActivity.class);
                i.putExtra("isPrescribe", true);
                i.putExtra("orderNo",notifyMessage.orderNo);
                i.putExtra("status",notifyMessage.status);
            }
            else if ("SPSH".equals(notifyMessage.codeId)) {
                i = new Intent(context, PhotoTextActivity.class);
                i.putExtra("isVideo", true);
                i.putExtra("orderNo",notifyMessage.orderNo);
                i.putExtra("status",notifyMessage.status);
            } else if ("SPWZ".equals(notifyMessage.codeId)) {
                i = new Intent(context, VideoConsultationListActivity.class);
            } else if ("HZTZ".equals(notifyMessage.codeId)) {
                i= new Intent(context, ConsultationNoticeDetailActivity.class);
                i.putExtra("id",notifyMessage.id);
            } else if ("W".equals(notifyMessage.codeId)){
                i =new Intent(context,DangerousnessDetailActivity.class);
                i.putExtra("id",notifyMessage.id);
            } else if ("KF".equals(notifyMessage.codeId)) {
                i =new Intent(context, FeedbackActivity.class);
            }else if ("SIGN".equals(notifyMessage.codeId)) {
                i =new Intent(context, AuditContractDetailActivity.class);
                i.putExtra("signRelId", notifyMessage.id);
            } else if ("SURG".equals(notifyMessage.codeId)) {
                i=new Intent(context, SurgicalDetailActivity.class);
                i.putExtra("sugId", notifyMessage.id);
            } else if ("WNTS".equals(notifyMessage.codeId)) {
                i=new Intent(context, SystemReminderActivity.class);
            } else if ("ME".equals(notifyMessage.codeId)) {
                i=new Intent(context, BloodSugarMonitorActivity.class);
                i.putExtra("title", notifyMessage.title);
                i.putExtra("userId", notifyMessage.userId);
                i.putExtra("writer", notifyMessage.writer);
                i.putExtra("planId", notifyMessage.id);
                i.putExtra("planExecDate", notifyMessage.planExecDate);
            } else if ("MF".equals(notifyMessage.codeId)) {
                // MF and MG pass writer under "hasUserWriterOrNot" while ME passes it as "writer";
                // only MF also sends dossierId.
                i=new Intent(context, AddBloodPressureActivity.class);
                i.putExtra("userId", notifyMessage.userId);
                i.putExtra("planId", notifyMessage.id);
                i.putExtra("hasUserWriterOrNot", notifyMessage.writer);
                i.putExtra("planExecDate", notifyMessage.planExecDate);
                i.putExtra("name", notifyMessage.dossierName);
                i.putExtra("dossierId", notifyMessage.dossierId);
            } else if ("MG".equals(notifyMessage.codeId)) {
                i=new Intent(context, AddWeightActivity.class);
                i.putExtra("userId", notifyMessage.userId);
                i.putExtra("planId", notifyMessage.id);
                i.putExtra("hasUserWriterOrNot", notifyMessage.writer);
                i.putExtra("planExecDate", notifyMessage.planExecDate);
                i.putExtra("name", notifyMessage.dossierName);
            } else {
                i = new Intent(context, MainActivity.class);//自定义打开的界面
            }
            // This is the single launch point for every non-call branch. Each branch above assigns
            // i, so a target is always set here.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connection flag reads false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per bundle key. The notification id is read as an int, the connection
		// flag as a boolean, the JSON extra is expanded into one line per top-level key, and every
		// other key is read as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra is logged and skipped rather than parsed.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// Only top-level keys are listed, and nested values are printed whole through
					// optString. A parse failure is logged and the loop goes on with the remaining
					// bundle keys.
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
