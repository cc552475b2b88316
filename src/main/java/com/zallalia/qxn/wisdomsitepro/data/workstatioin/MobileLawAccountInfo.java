/*
 * Holds the login account and password for mobile enforcement audio/video; each reads as "" when
 * absent.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 移动执法音视频账号
 */
public class MobileLawAccountInfo {
    private String account;//账号
    private String password;//密码

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }
}
