/*
 * Holds the profile of an individual user as a plain bean: names, sex and job as Strings, address,
 * email, job number, avatar and login phone, plus three int flags. It shares the name, nickname,
 * address, email, header image, login phone and flag fields with UserCompanyInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 个人用户信息
 */
public class UserPersonalInfo {

    private String name;
    private String nickname;
    /**
     * sexName and jobName are plain Strings; no lookup ties them to the job values in
     * MemberTypeInfo.
     */
    private String sexName;
    private String address;
    private String jobName;
    private String email;
    /**
     * jobNum is a String, so leading zeros or letters are kept exactly as given.
     */
    private String jobNum;
    private String headerImg;
    /**
     * loginMobile is the only phone field in this bean, whereas UserCompanyInfo also has a
     * separate mobile.
     */
    private String loginMobile;
    /**
     * The three flags are ints that default to 0; readers decide which values mean set.
     */
    private int isUpdate;
    private int isInfo;
    private int isCert;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }

    public int getIsCert() {
        return isCert;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }
}
