/*
 * Read-only login user with no setters, so the fields are filled elsewhere; the boxed Long id
 * stays null until set.
 */
package com.lanlelio.v2.bean;

/**
 * The user of a platform login.
 */
public class UserInfoNoDAO {
    private Long id;
    private String account;
    private String nickName;
    private String token;

    public Long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }
}
