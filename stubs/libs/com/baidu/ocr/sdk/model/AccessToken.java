// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central: the token the OCR service grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
