/*
 * Wraps a user profile as a type code plus two slots, one for a personal bean and one for an
 * organization bean. The bean does not require that only the slot matching type is set.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 用户信息：type 1 为个人（person），type 2 为单位（company）
 */
public class UserInfo {

    private int type;
    private UserPersonalInfo person;
    private UserCompanyInfo company;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserPersonalInfo getPerson() {
        return person;
    }

    public void setPerson(UserPersonalInfo person) {
        this.person = person;
    }

    public UserCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(UserCompanyInfo company) {
        this.company = company;
    }
}
