/*
 * Holds the profile of an organization user as a plain bean: names, type name, address, contact
 * person and details, web address, description, avatar and login phone, plus three int flags.
 * Every field is stored as given, and nothing here validates or derives a value. It shares the
 * name, nickname, address, email, header image, login phone and flag fields with UserPersonalInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 单位用户信息
 */
public class UserCompanyInfo {

    private String name;
    private String nickname;
    private String typeName;
    private String address;
    private String linker;
    /**
     * mobile and loginMobile are two separate fields; setting one never changes the other.
     */
    private String mobile;
    private String job;
    private String email;
    /**
     * webUrl is stored as given, without any URL parsing or checks.
     */
    private String webUrl;
    private String bizss;
    private String description;
    /**
     * headerImg is a plain String; the bean does not load the image it names or check that the
     * image exists.
     */
    private String headerImg;
    private String loginMobile;
    /**
     * isUpdate, isInfo and isCert are ints, not booleans, and default to 0. Code that reads them
     * decides which values count as set.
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getBizss() {
        return bizss;
    }

    public void setBizss(String bizss) {
        this.bizss = bizss;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
