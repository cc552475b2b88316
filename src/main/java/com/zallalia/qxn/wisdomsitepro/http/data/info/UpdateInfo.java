/*
 * Holds the data of an available app version: an int version code, a display version name and the
 * download URL. The bean only stores these values and does not compare the code with the installed
 * version.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 版本更新信息
 */
public class UpdateInfo {

    private int versionCode;
    private String versionName;
    private String downUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
