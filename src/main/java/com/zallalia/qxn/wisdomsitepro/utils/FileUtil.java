package com.zallalia.qxn.wisdomsitepro.utils;

import java.io.File;

public class FileUtil {

    /**
     * True when the folder exists; a missing folder is created first.
     */
    public static boolean isFolderExists(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
