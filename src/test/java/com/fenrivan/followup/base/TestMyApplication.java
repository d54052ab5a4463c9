package com.fenrivan.followup.base;

/**
 * MyApplication as the tests run it. Robolectric ends every test with onTerminate, which in the app
 * finishes the screens and exits the process (the test JVM); a device never calls it.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onTerminate() {
    }
}
