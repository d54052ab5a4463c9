// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central: why an OCR call failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
