/*
 * Carries one monthly plan completion count with its time label; getTime gives "" instead of null.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 当月计划完成情况
 */
public class ProgressMonthPlanInfo {
    private int num;//完成数
    private String time;//时间

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time == null ? "" : time;
    }
}
