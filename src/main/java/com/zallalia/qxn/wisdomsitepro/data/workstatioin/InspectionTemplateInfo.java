/*
 * Describes one inspection template: ID, name, creator account and display name, creation time,
 * and a default flag. Every string getter returns "" for null, so values can be bound to text
 * without checks.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 巡检模板
 */
public class InspectionTemplateInfo {
    private String id;
    private String name;//模板名称
    private String createAccount;//创建人账号
    private String createAccountName;//创建人
    private String createTime;//创建时间
    /**
     * Any value other than 1 means not the default, and an unset field reads as 0.
     */
    private int isDefalut;//1默认模板

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCreateAccount() {
        return createAccount == null ? "" : createAccount;
    }

    public String getCreateAccountName() {
        return createAccountName == null ? "" : createAccountName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getIsDefalut() {
        return isDefalut;
    }
}
