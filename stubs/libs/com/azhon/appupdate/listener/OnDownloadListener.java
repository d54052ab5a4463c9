// Stand-in for AppUpdate (com.azhon.appupdate), not served by Maven Central: how an APK download goes.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** @param max the total bytes (-1 when unknown); progress the bytes so far */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
