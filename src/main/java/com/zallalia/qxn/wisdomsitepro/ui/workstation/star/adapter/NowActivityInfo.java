package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * The project's current safe-behaviour-star activity; string getters give "" for null.
 */
public class NowActivityInfo {
    private String id;
    private String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
