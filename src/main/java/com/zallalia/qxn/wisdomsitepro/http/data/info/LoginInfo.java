/*
 * Holds the result of a login or registration as a plain bean: the user token, account type and
 * role codes, account, phone and name, and a JWT with its expiry. Nothing here checks or derives
 * any value; every field keeps whatever the caller or deserializer sets.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 登录/注册结果：用户token、类型、角色和jwt token
 */
public class LoginInfo {

    private String token;
    private int type;
    private int role;
    /**
     * A second role code kept apart from role; the bean does not relate the two or derive one from
     * the other.
     */
    private int sysRole;
    private String userAccount;
    private String mobile;
    private String name;
    private String jwtToken;
    /**
     * Both long fields are stored as given; the bean neither computes the expiry from the live
     * time nor compares either value with the current clock.
     */
    private long jwtTokenExpireAt;
    private long tokenLiveMilliSeconds;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSysRole() {
        return sysRole;
    }

    public void setSysRole(int sysRole) {
        this.sysRole = sysRole;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public long getJwtTokenExpireAt() {
        return jwtTokenExpireAt;
    }

    public void setJwtTokenExpireAt(long jwtTokenExpireAt) {
        this.jwtTokenExpireAt = jwtTokenExpireAt;
    }

    public long getTokenLiveMilliSeconds() {
        return tokenLiveMilliSeconds;
    }

    public void setTokenLiveMilliSeconds(long tokenLiveMilliSeconds) {
        this.tokenLiveMilliSeconds = tokenLiveMilliSeconds;
    }
}
