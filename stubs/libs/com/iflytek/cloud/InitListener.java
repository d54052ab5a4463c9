// Stand-in for iFlytek speech (com.iflytek.cloud), a vendor SDK not served by Maven Central: told whether the recognizer could start up (0: yes).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
