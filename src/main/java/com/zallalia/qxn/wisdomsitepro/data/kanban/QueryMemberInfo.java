package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 部门成员。
 * getPhotoId returns null when unset, which the adapter uses to skip the avatar load.
 */
public class QueryMemberInfo {
    private String id;//成员ID
    private String photoId;//头像文件ID
    private String name;//姓名
    private String role;//职位

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRole() {
        return role == null ? "" : role;
    }
}
