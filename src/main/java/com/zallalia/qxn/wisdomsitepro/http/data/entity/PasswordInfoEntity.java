/*
 * Carries the fields of a forgotten-password request: the SMS code, the new password and its
 * confirmation. The bean itself does not check that the two passwords match or that any field is
 * non-empty.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

/**
 * 忘记密码实体类
 */
public class PasswordInfoEntity {
    private String smsCode;
    private String newPwd;
    private String confirmPwd;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
