/*
 * Holds an id and two title strings; each getter returns "" for a null field, while setters store
 * the value unchanged, null included.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

public class WeatherLogInfo {
    private String id;
    private String titleOne;//装饰信息一
    private String titleTwo;//装饰信息二

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitleOne() {
        return titleOne == null ? "" : titleOne;
    }

    public void setTitleOne(String titleOne) {
        this.titleOne = titleOne;
    }

    public String getTitleTwo() {
        return titleTwo == null ? "" : titleTwo;
    }

    public void setTitleTwo(String titleTwo) {
        this.titleTwo = titleTwo;
    }
}
