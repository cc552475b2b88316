/*
 * Holds one project row mapped from JSON and implements CheckableEntity so a list can mark rows as
 * selected. Getters turn a null string into an empty string, except getToken, which returns the
 * word token instead. Setters store values as given, so the fields themselves can still be null.
 */
package com.zallalia.qxn.wisdomsitepro.data;

import com.google.gson.annotations.SerializedName;
import com.zallalia.qxn.wisdomsitepro.data.common.CheckableEntity;

/**
 * @remark: 项目信息
 */
public class ProjectInfo implements CheckableEntity {
    private String projId;//项目ID
    private String projName;//项目名称
    private String creatUserName;//创建人
    private String roleName;//角色
    private String manageName;//管理人员
    private String phone;//项目电话
    private String startDate;//开工日期
    private String userAccount;//人员ID

    /**
     * Gson fills this from the JSON key limitNum, so the field can be renamed without breaking
     * parsing, but the key string must keep matching the JSON.
     */
    @SerializedName("limitNum")
    private int num;

    private String token;
    /**
     * Selection state kept on the object; Gson would still bind a JSON key named isChecked if one
     * appeared.
     */
    private boolean isChecked;

    public String getProjId() {
        return projId == null ? "" : projId;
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

    public String getProjName() {
        return projName == null ? "" : projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getCreatUserName() {
        return creatUserName == null ? "" : creatUserName;
    }

    public void setCreatUserName(String creatUserName) {
        this.creatUserName = creatUserName;
    }

    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getManageName() {
        return manageName == null ? "" : manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Unlike the other getters, a null token reads as the non-empty text token, so testing for an
     * empty string will not detect that it is unset.
     */
    public String getToken() {
        return token == null ? "token" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads 0 when limitNum is absent from the JSON.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
