// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central; its recognition service can't
// be had. Each call is answered, on the main thread, with an OCRError saying the service is not available.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    /** The code given when the OCR service can't be reached. */
    public static final int ERROR_NOT_AVAILABLE = 283504;

    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean released;

    public static synchronized OCR getInstance() {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        released = false;
        notAvailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        notAvailable(listener);
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    private void notAvailable(OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError(ERROR_NOT_AVAILABLE, "OCR service is not available")));
    }
}
