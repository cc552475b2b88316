package com.lanlelio.v2.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Identity of this device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The Android id of the device, sent as the machine id at login and written in the watermark.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
