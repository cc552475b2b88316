/*
 * Holds a project id and a user account. getUserAccount maps null to empty, but getProjId returns
 * null as stored, so callers must check it.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

public class CreateProjectInfo {
    private String projId;//项目ID
    private String userAccount;//人员ID

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getUserAccount() {
        return userAccount == null ? "" : userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
