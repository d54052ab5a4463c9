/*
 * Handles a tap on a push notification without showing a screen: onCreate reads the notification
 * JSON from the intent, reports the open to JPush, parses its custom extras into a NotifyMessage,
 * routes through PushUtils.jump, and then finishes in every case.
 */
package com.fenrivan.followup.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fenrivan.followup.entity.NotifyMessage;
import com.fenrivan.library.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class OpenClickActivity extends BaseActivity {

    private static final String TAG = "OpenClickActivity";

    /**
     * Keys of the notification JSON carried in the intent.
     */
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
        // finish runs whether or not parsing succeeded, so the activity never stays on screen.
        finish();
    }

    /**
     * 处理通知点击，跳到对应的界面
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        //获取消息中的自定义字段内容
        String content = null;
        //如果有Scheme跳转
        if (getIntent().getData() != null) {
            // The data URI's full text is tried first; only when it is empty is the
            // "JMessageExtra" extra read.
            content = getIntent().getData().toString();
        }
        //如果没有Scheme内容，则从Extras中获取
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + String.valueOf(content));
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //解析自定义字段内容

        try {
            JSONObject jsonObject = new JSONObject(content);
            String msgId = jsonObject.optString(KEY_MSGID);
            //推送通道类型
            byte type = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            //标题
            String title = jsonObject.optString(KEY_TITLE);
            //内容
            String msgContent = jsonObject.optString(KEY_CONTENT);
            //自定义字段
            String extras = jsonObject.optString(KEY_EXTRAS);
            String log = "msgId:" + String.valueOf(msgId)
                    + "\ntitle:" + String.valueOf(title)
                    + "\ncontent:" + String.valueOf(msgContent)
                    + "\nextras:" + String.valueOf(extras)
                    + "\nplatform:" + getPushSDKName(type);
            //上报点击事件，对相应msgId上报，统计用
            JPushInterface.reportMessageOpened(this, msgId, type);
            Log.w(TAG, log.replaceAll("\\[", "{").replaceAll("]", "}"));
            Type notifyMessageType = new TypeToken<NotifyMessage>() {
            }.getType();

            Gson gson = new Gson();
            // Malformed extras throw JsonSyntaxException, caught below together with JSONException
            // so a bad payload only logs a warning.
            NotifyMessage nm = gson.fromJson(extras, notifyMessageType);
            if(nm == null) {
                return;
            }

            PushUtils.jump(OpenClickActivity.this, nm);
            finish();
        } catch (JSONException | JsonSyntaxException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Maps the numeric channel code to a name for the log line; codes without a case, such as 0 or
     * 7, keep the default "jpush".
     */
    private String getPushSDKName(byte type){
        String name = "jpush";
        switch(type){
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:

        }
        return name;
    }

}
