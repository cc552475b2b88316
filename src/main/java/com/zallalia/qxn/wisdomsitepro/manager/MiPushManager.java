/*
 * Offers one shared handler for pushed content. handleContent writes the raw string to the debug
 * log and does not use the Context, so nothing is parsed or shown.
 */
package com.zallalia.qxn.wisdomsitepro.manager;

import android.content.Context;

import cdsp.android.logging.Logger;

/**
 * 推送消息处理。没有配置推送服务（小米推送），推送内容的格式也没有约定，收到的内容只记录日志。
 */
public class MiPushManager {

    private static final String TAG = "MiPushManager";

    private static MiPushManager instance;

    private MiPushManager() {
    }

    public static synchronized MiPushManager getInstance() {
        if (instance == null) {
            instance = new MiPushManager();
        }
        return instance;
    }

    /**
     * 处理推送的自定义内容
     */
    public void handleContent(Context context, String content) {
        Logger.d(TAG, "handleContent: " + content);
    }
}
