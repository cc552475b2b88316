/*
 * Tells whether the caller runs on the main thread by comparing its Looper with the main one.
 */
package com.lanlelio.v2.util;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class ThreadUtil {

    private ThreadUtil() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
