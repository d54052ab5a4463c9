// Stand-in for BJCA signing (cn.org.bjca.sdk), a vendor SDK not served by Maven Central; its certificate service
// can't be had. A plain stand-in: certDown keeps a certificate for the client on this device (it needs the
// phone), getUserInfo describes it (valid for a year), sign answers a plain signature made from the data it is
// given (SHA-256 over the client id and the unique ids, hex), and a call it can't serve (no certificate, nothing
// to sign) answers {"status":"-1","message":...}. Answers come on the main thread as JSON. Calls are recorded.
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BJCASDK {
    private static final BJCASDK INSTANCE = new BJCASDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private String serverUrl;
    private final Set<String> certs = Collections.synchronizedSet(new HashSet<>());

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    /**
     * The value is only stored and recorded. Since no server is ever contacted, switching
     * environments changes no later answer.
     */
    public void setServerUrl(String envType) {
        serverUrl = envType;
        calls.add("setServerUrl " + envType);
    }

    public boolean existsCert(Context context) {
        calls.add("existsCert");
        return !certs.isEmpty();
    }

    public void clearCert(Context context) {
        calls.add("clearCert");
        certs.clear();
    }

    public void getUserInfo(Context context, String clientId, YWXListener listener) {
        if (!certs.contains(clientId)) {
            answer("getUserInfo " + clientId, failed("证书不存在"), listener);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        answer("getUserInfo " + clientId, ok("deviceFit", true, "nowTime", format.format(new Date(now)),
                "endTime", format.format(new Date(now + 365L * 24 * 60 * 60 * 1000)), "certUpdateTipDay", 30), listener);
    }

    /**
     * The Activity is ignored and nothing is fetched: any non-empty phone at once adds the client
     * id to an in-memory set, which is lost when the process ends. The vendor SDK instead shows
     * its own screens and downloads the certificate from its certificate service; likewise sign
     * here shows no confirmation screen.
     */
    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        if (phone == null || phone.isEmpty()) {
            answer("certDown " + clientId + " " + phone, failed("手机号不能为空"), listener);
            return;
        }
        certs.add(clientId);
        answer("certDown " + clientId + " " + phone, ok(), listener);
    }

    public void certUpdate(Activity activity, String clientId, YWXListener listener) {
        answer("certUpdate " + clientId, certs.contains(clientId) ? ok() : failed("证书不存在"), listener);
    }

    public void sign(Activity activity, String clientId, List<?> uniqueIds, YWXListener listener) {
        String call = "sign " + clientId + " " + uniqueIds;
        if (!certs.contains(clientId)) {
            answer(call, failed("证书不存在"), listener);
        } else if (uniqueIds == null || uniqueIds.isEmpty() || uniqueIds.contains(null)) {
            answer(call, failed("待签名数据为空"), listener);
        } else {
            answer(call, ok("signature", digest(clientId + ":" + uniqueIds)), listener);
        }
    }

    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        answer("drawStamp " + clientId, certs.contains(clientId)
                ? ok("stamp", digest("stamp:" + clientId)) : failed("证书不存在"), listener);
    }

    private static JSONObject ok(Object... more) {
        try {
            JSONObject result = new JSONObject().put("status", "0").put("message", "成功");
            for (int i = 0; i + 1 < more.length; i += 2) {
                result.put((String) more[i], more[i + 1]);
            }
            return result;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject failed(String message) {
        try {
            return new JSONObject().put("status", "-1").put("message", message).put("deviceFit", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answer(String call, JSONObject result, YWXListener listener) {
        calls.add(call);
        String json = result.toString();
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
