// Stand-in for iFlytek speech (com.iflytek.cloud), a vendor SDK not served by Maven Central: one piece of recognised text, as the service's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
