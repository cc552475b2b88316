/*
 * Holds a device's video play address and call number, both returned as "" when absent.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 移动执法设备视频信息
 */
public class MobileLawVideoInfo {
    private String value;//视频播放地址
    private String e164;//设备呼叫号码

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getE164() {
        return e164 == null ? "" : e164;
    }
}
