package com.dratetro.systemGetApp;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用的信息
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public int versionCode;
    public Drawable appIcon;
}
