/*
 * Carries one project's descriptive strings, such as who created and manages it, when it was
 * created, a contact phone and a role, for display or selection. Each setter turns null into an
 * empty string, and each getter does the same for a field never set, so a fresh instance reports
 * "" for every field.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class SwitchProjectInfo {

    /**
     * Fields start as null; only the accessors below hide that, so code reading the fields
     * directly must handle null.
     */
    private String createDate;
    private String creator;
    private String id;


    private String manager;
    private String name;
    private String phone;
    private String role;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getCreator() {
        return creator == null ? "" : creator;
    }

    public void setCreator(String creator) {
        this.creator = creator == null ? "" : creator;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public String getManager() {
        return manager == null ? "" : manager;
    }

    public void setManager(String manager) {
        this.manager = manager == null ? "" : manager;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate == null ? "" : createDate;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }
}
