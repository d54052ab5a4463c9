// Stand-in for Umeng Share (com.umeng.socialize), not served by Maven Central: keeps the platform keys the app sets.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> config = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        config.put("weixin.appId", appId);
        config.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        config.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        config.put("qq.appId", appId);
        config.put("qq.appKey", appKey);
    }

    public static void setQQFileProvider(String authority) {
        config.put("qq.fileProvider", authority);
    }

    public static String get(String key) {
        return config.get(key);
    }
}
