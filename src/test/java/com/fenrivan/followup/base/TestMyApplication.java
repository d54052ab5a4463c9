package com.fenrivan.followup.base;

import com.blankj.utilcode.util.Utils;

/**
 * MyApplication as the tests run it. Robolectric ends every test with onTerminate, which in the app
 * finishes the screens and exits the process (the test JVM); a device never calls it.
 * On a device utilcodex's own provider (merged from its manifest) hands the application to
 * Utils.init at start; Robolectric starts no providers, so without this the utilities would keep
 * an earlier test's application and ActivityUtils.getTopActivity() would find no screen.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Utils.init(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    }
}
