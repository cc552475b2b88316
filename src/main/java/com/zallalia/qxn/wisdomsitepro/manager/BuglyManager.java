/*
 * Offers one shared upgrade-check entry point. checkUpgrade only writes its two flags to the debug
 * log and starts no request, dialog or download.
 */
package com.zallalia.qxn.wisdomsitepro.manager;

import cdsp.android.logging.Logger;

/**
 * 应用升级检查。没有配置升级服务（Bugly）时只记录日志，不做检查。
 */
public class BuglyManager {

    private static final String TAG = "BuglyManager";

    private static BuglyManager instance;

    private BuglyManager() {
    }

    public static synchronized BuglyManager getInstance() {
        if (instance == null) {
            instance = new BuglyManager();
        }
        return instance;
    }

    /**
     * 检查升级
     *
     * @param isManual  是否用户手动检查
     * @param isSilence 是否不弹提示
     */
    public void checkUpgrade(boolean isManual, boolean isSilence) {
        Logger.d(TAG, "checkUpgrade(isManual=" + isManual + ", isSilence=" + isSilence + "): no upgrade service configured");
    }
}
