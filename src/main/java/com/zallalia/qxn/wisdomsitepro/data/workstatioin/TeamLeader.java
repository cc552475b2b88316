/*
 * Holds a team leader's ID and name; both getters return "" instead of null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 班组负责人
 */
public class TeamLeader {
    private String id;
    private String name;//班组长姓名

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
