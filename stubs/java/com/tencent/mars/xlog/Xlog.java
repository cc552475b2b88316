// Stand-in for Tencent mars xlog (not served): the file appender is not kept; Log writes to
// android.util.Log.
package com.tencent.mars.xlog;

public class Xlog {

    public static void setConsoleLogOpen(boolean open) {
    }

    /** No-op: no log files are written. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
    }
}
