/*
 * Holds the account and mobile number returned by registration. Both getters return an empty
 * string in place of null, while setters store whatever is passed.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

/**
 * @remark: 普通用户注册返回实体
 */
public class RegisterRoleResult {

    private String userAccount;
    private String mobile;

    public String getUserAccount() {
        return userAccount == null ? "" : userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
