package com.zallalia.qxn.wisdomsitepro.data.config;

import android.Manifest;

/**
 * 运行时权限组
 */
public class PermissionConstant {

    /**
     * 拍照、选图
     */
    public static final String[] PERMISSIONS_OF_IMAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 读写文件
     */
    public static final String[] PERMISSIONS_OF_FILE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 定位
     */
    public static final String[] PERMISSIONS_OF_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
}
