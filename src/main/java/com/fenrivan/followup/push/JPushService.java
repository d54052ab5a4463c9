/*
 * Subclass of the JPush common service with no added behavior.
 */
package com.fenrivan.followup.push;

import cn.jpush.android.service.JCommonService;

/**
 * 定义JPush自己的Service
 */
public class JPushService extends JCommonService {
    public JPushService() {
        super();
    }
}
