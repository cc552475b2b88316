package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 天气日志详情：项目经理部一名成员当日施工日志的提交情况。
 * WeatherDetailActivity caches the list and WeatherLogDetailAdapter shows one name per cell.
 */
public class WeatherLogDetail {
    private String userName;//姓名
    private int isSubmit;//1 已提交 0 未提交

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}
