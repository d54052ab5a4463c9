// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central: an OCR call's answer.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
