/*
 * Holds the login name, password and type a user submits when logging in, as a plain bean with
 * getters and setters; type is an int whose allowed values are not defined here.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

/**
 * 登录实体类
 */
public class LoginInfoEntity {
    private String loginName;
    private String password;
    private int type;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
