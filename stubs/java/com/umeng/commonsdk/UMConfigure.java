// Stand-in for Umeng common SDK (com.umeng.commonsdk, not served): start-up call; nothing is
// reported to Umeng.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
