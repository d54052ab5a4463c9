// Stand-in for AppUpdate (com.azhon.appupdate), not served by Maven Central. download() fetches the APK URL
// over HTTP on a background thread into the app's external files (or files) directory under the APK name,
// and reports start, progress, done(file) or error on the main thread to the configuration's listener. With
// notifications on, the progress is also posted as a system notification. Installing is left to the caller.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final int NOTIFICATION_ID = 0xA9D;
    private static DownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon = android.R.drawable.stat_sys_download;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * The download runs on a plain thread in this process, and this class has no way to stop it,
     * so the listener's cancel() is never called. The AppUpdate library's DownloadManager can
     * cancel a running download.
     */
    public void download() {
        if (downloading) return;
        downloading = true;
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final String url = apkUrl;
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        final File apk = new File(dir, apkName);
        post(() -> {
            if (listener != null) listener.start();
        });
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                final int max = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[16 * 1024];
                    int n, total = 0, reported = -1;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        total += n;
                        if (total - reported >= 64 * 1024 || (max > 0 && total == max)) {
                            reported = total;
                            final int progress = total;
                            post(() -> {
                                if (listener != null) listener.downloading(max, progress);
                                notifyProgress(max, progress);
                            });
                        }
                    }
                }
                post(() -> {
                    downloading = false;
                    cancelNotification();
                    if (listener != null) listener.done(apk);
                });
            } catch (final Exception e) {
                post(() -> {
                    downloading = false;
                    cancelNotification();
                    if (listener != null) listener.error(e);
                });
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "apk-download").start();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private void notifyProgress(int max, int progress) {
        if (!configuration.isShowNotification()) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("appUpdate", "App update", NotificationManager.IMPORTANCE_LOW));
            b = new Notification.Builder(context, "appUpdate");
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(smallIcon).setContentTitle(apkName).setOngoing(true)
                .setProgress(Math.max(max, 0), progress, max <= 0);
        nm.notify(NOTIFICATION_ID, b.build());
    }

    private void cancelNotification() {
        if (!configuration.isShowNotification()) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(NOTIFICATION_ID);
    }
}
