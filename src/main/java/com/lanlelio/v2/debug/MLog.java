/*
 * Wraps the xlog logger behind static per-level methods that forward straight to its Log class.
 * The native libraries load when the class is first used. init must run once before logs reach
 * files, because it opens the file appender and installs Xlog as the Log backend. Each Throwable
 * overload writes two entries under the same tag: the message, then the stack trace as text.
 */
package com.lanlelio.v2.debug;

import com.lanlelio.v2.app.AppConst;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class MLog {

    /**
     * Only stored and returned here; nothing in this class reads it to change logging.
     */
    private static boolean bCapAvFile;

    // 0 = verbose, 1 = debug, 2 = info, 3 = warning, 4 = error, 5 = fatal
    private static int log_level;

    static {
        // Runs on first use of the class. If either library cannot be loaded, class initialization
        // fails, and every later MLog call fails with it.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("marsxlog");
        log_level = 0;
    }

    /**
     * 初始化log
     */
    public static void init() {

        // Both directories come from AppConst. The appender opens at level 0, matching log_level,
        // and its files use the name prefix "log".
        String logDir = AppConst.XLOG_FILE_DIR;
        String cacheDir = AppConst.XLOG_CACHE_DIR;

        Xlog.setConsoleLogOpen(true);
        log_level = 0;
        Xlog.appenderOpen(0, 0, cacheDir, logDir, "log", "");
        Log.setLogImp(new Xlog());
    }

    public static boolean isbCapAvFile() {
        return bCapAvFile;
    }


    public static void setbCapAvFile(boolean bCapAvFile) {
        MLog.bCapAvFile = bCapAvFile;
    }

    /**
     * Always false, whatever log_level holds.
     */
    public static boolean isDebug() {
        return false;
    }


    /*
     * VERBOSE
     */

    public static boolean canPrintV() {
        // log_level is only ever set to 0 in this class, so this and every other canPrint check
        // return true. The logging methods below do not consult these checks.
        return log_level <= 0;
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, msg, args);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    /**
     * Two separate calls, so entries from other threads can land between the message and its stack
     * trace.
     */
    public static void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg);
        Log.v(tag, android.util.Log.getStackTraceString(tr));
    }

    /*
     * DEBUG
     */
    public static boolean canPrintD() {
        return log_level <= 1;
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, msg, args);
    }
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg);
        Log.d(tag, android.util.Log.getStackTraceString(tr));
    }

    /*
     * INFO
     */
    public static boolean canPrintI() {
        return log_level <= 2;
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, msg, args);
    }
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg);
        Log.i(tag, android.util.Log.getStackTraceString(tr));
    }

    /*
     * WARNING
     */
    public static boolean canPrintW() {
        return log_level <= 3;
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, msg, args);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg);
        Log.w(tag, android.util.Log.getStackTraceString(tr));
    }

    /*
     * ERROR
     */
    public static boolean canPrintE() {
        return log_level <= 4;
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, msg, args);
    }
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg);
        Log.e(tag, android.util.Log.getStackTraceString(tr));
    }

    /*
     * Fatal
     */

    public static boolean canPrintF() {
        return log_level <= 5;
    }

    public static void f(String tag, String msg, Object... args) {
        Log.f(tag, msg, args);
    }
    public static void f(String tag, String msg) {
        Log.f(tag, msg);
    }
    public static void f(String tag, String msg, Throwable tr) {
        Log.f(tag, msg);
        Log.f(tag, android.util.Log.getStackTraceString(tr));
    }

}
