// Stand-in for iFlytek speech (com.iflytek.cloud), a vendor SDK not served by Maven Central; its recognition
// service can't be had. It keeps the parameters set, and each session it is asked to start ends at once with
// an error saying recognition is not available (onInit reports the engine as not available too).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The code given when the recognition service can't be reached. */
    public static final int ERROR_NOT_AVAILABLE = 21001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean listening;
    private int sessions;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.main.post(() -> listener.onInit(ERROR_NOT_AVAILABLE));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        listening = true;
        sessions++;
        main.post(() -> {
            if (!listening) return;
            listening = false;
            listener.onError(new SpeechError(ERROR_NOT_AVAILABLE, "语音识别服务不可用"));
        });
        return 0;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
        main.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** How many sessions the app asked to start. */
    public int getSessions() {
        return sessions;
    }
}
