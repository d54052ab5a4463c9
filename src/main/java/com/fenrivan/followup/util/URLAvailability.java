/*
 * Checks whether a URL answers with HTTP 200, trying at most twice. Any received status ends the
 * loop, while an exception counts as a failed attempt and leads to the retry. The finally block
 * disconnects the connection and advances the counter on every attempt.
 */
package com.fenrivan.followup.util;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * 地址
 *
 */
public class URLAvailability {

    private static URL urlStr;

    /**
     * 功能: 检测当前URL是否可连接或是否有效, 最多尝试 2 次
     *
     * @param objUrl 指定URL网络地址
     * @return 是否可连接
     */
    public synchronized static boolean isConnected(String objUrl) {
        // Synchronized because every call writes the shared static urlStr. It opens a network
        // connection, so Android forbids calling it on the main thread. Example: a 404 on the
        // first try returns false with no retry.
        int counts = 0;
        boolean connected = false;
        if (objUrl == null || objUrl.length() <= 0) {
            return false;
        }

        while (counts < 2) {
            HttpURLConnection con = null;
            try {
                urlStr = new URL(objUrl);
                con = (HttpURLConnection) urlStr.openConnection();
                int state = con.getResponseCode();
                if (state == HttpURLConnection.HTTP_OK) {
                    connected = true;
                }
                break;
            } catch (UnknownHostException e) {
                Log.d(">>>>>>>>>>","网络连接状态已断开,请检查网络连接设备");
                connected = false;
            } catch (Exception e) {
                connected = false;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
                counts++;
            }
        }
        return connected;
    }

}
