// Stand-in for BJCA signing (cn.org.bjca.sdk), a vendor SDK not served by Maven Central; its certificate service
// can't be had. No certificate is ever on the device, and each service call is answered on the main thread
// with JSON {"status":"-1","message":...,"deviceFit":false} saying the service is not available. Calls are recorded.
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BJCASDK {
    private static final BJCASDK INSTANCE = new BJCASDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private String serverUrl;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(String envType) {
        serverUrl = envType;
        calls.add("setServerUrl " + envType);
    }

    public boolean existsCert(Context context) {
        calls.add("existsCert");
        return false;
    }

    public void clearCert(Context context) {
        calls.add("clearCert");
    }

    public void getUserInfo(Context context, String clientId, YWXListener listener) {
        answer("getUserInfo " + clientId, listener);
    }

    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        answer("certDown " + clientId + " " + phone, listener);
    }

    public void certUpdate(Activity activity, String clientId, YWXListener listener) {
        answer("certUpdate " + clientId, listener);
    }

    public void sign(Activity activity, String clientId, List<?> uniqueIds, YWXListener listener) {
        answer("sign " + clientId + " " + uniqueIds, listener);
    }

    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        answer("drawStamp " + clientId, listener);
    }

    private void answer(String call, YWXListener listener) {
        calls.add(call);
        String json;
        try {
            json = new JSONObject().put("status", "-1").put("message", "证书服务不可用")
                    .put("deviceFit", false).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.callback(json));
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /** Every call the app made, oldest first. */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }
}
