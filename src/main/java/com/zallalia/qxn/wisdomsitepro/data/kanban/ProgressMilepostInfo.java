/*
 * Holds the milestone figures for the progress kanban: total and remaining days, and finished and
 * total tasks. No setter or constructor assigns them, so each stays 0 unless a reflective parser
 * such as a JSON mapper fills it.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 进度里程碑
 */
public class ProgressMilepostInfo {
    private int totalDay;//总工期(天)
    private int remainDay;//剩余天数(天)
    private int completedProcess;//已完成任务(个)
    private int totalProcess;//总任务数(个)

    public int getTotalDay() {
        return totalDay;
    }

    public int getRemainDay() {
        return remainDay;
    }

    public int getCompletedProcess() {
        return completedProcess;
    }

    public int getTotalProcess() {
        return totalProcess;
    }
}
