/*
 * Describes one main task of the month with a finish status code from 1 to 4 and its completion
 * percentage; getPlanName returns "" when no name was set.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 当月主要工作
 */
public class ProgressMonthWorkInfo {
    private String planName;//计划名称
    private int finishStatus;//1未开始 2进行中 3超期 4已完成
    private int planRate;//完成百分比

    public String getPlanName() {
        return planName == null ? "" : planName;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public int getPlanRate() {
        return planRate;
    }
}
