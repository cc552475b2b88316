package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 访问单位：一个访客单位（部门）及其访客人数。
 * ContactsFragment lists these under 访客单位; id opens the unit's visitors.
 */
public class SeeUnitInfo {
    private String id;//单位ID
    private String name;//单位名称
    private int num;//访客人数

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }
}
