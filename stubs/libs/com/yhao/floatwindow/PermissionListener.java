// Stand-in for FloatWindow (com.yhao.floatwindow), not served by Maven Central: whether Android lets the app draw over other apps.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
