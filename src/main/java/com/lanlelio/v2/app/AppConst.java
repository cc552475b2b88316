package com.lanlelio.v2.app;

import android.os.Environment;

/**
 * Fixed locations of the SDK.
 */
public final class AppConst {

    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mst";

    /** Where xlog writes its log files. */
    public static final String XLOG_FILE_DIR = ROOT_DIR + "/xlog";
    /** Where xlog keeps its cache before writing. */
    public static final String XLOG_CACHE_DIR = ROOT_DIR + "/xlog_cache";

    private AppConst() {
    }
}
