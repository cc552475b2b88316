/*
 * Holds shared constants: a folder name, an action string, upload kind codes, list load-type
 * codes, and cache directory names.
 */
package com.zallalia.qxn.wisdomsitepro.cache;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */

public class Constant {

    public static final String FOLDER_USER_NAME = "MEMBER";
    public static final String ACTION_INSTALL_NEW_APK = "action_install_new_apk";

    /**
     * These nested classes hold only compile-time constants, so values such as
     * Constant.UploadType.TYPE_UPLOAD_PUBLIC are read without an instance even though UploadType
     * is not static.
     */
    public class UploadType {
        /**
         * 单张公有图片
         */
        public final static int TYPE_UPLOAD_SINGLE_PUBLIC = 1;

        /**
         * 单张私有图片
         */
        public final static int TYPE_UPLOAD_SINGLE_PRIVATE = 2;

        /**
         * 多张公有图片
         */
        public final static int TYPE_UPLOAD_PUBLIC = 3;

        /**
         * 多张私有图片
         */
        public final static int TYPE_UPLOAD_PRIVATE = 4;
    }

    /**
     * 下拉刷新加载更多
     */
    public class XR_LOAD_TYPE {
        /**
         * The two codes are 0x80 (128) and 0x90 (144), so they differ from each other and from the
         * upload codes 1 to 4.
         */
        public static final int LOAD_MORE = 0x80;
        public static final int REFRESH = 0x90;
    }

    public static class Cache {
        /**
         * Computed once, when Cache is first initialized, by appending a separator and BlueCollar
         * to the external storage path; it does not follow later storage changes.
         */
        public static final String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BlueCollar";

        public static final String FILE_PATH = "BlueCollar";
        // 图片缓存地址
        public static final String COMPRESS_IMAGE_CACHE_DIR = "compress_images";
        public static final String COMPRESS_CACHE_DIR = "cache_images";
        // 安装包缓存
        public static final String APK_PATH = "apk";
    }
}
