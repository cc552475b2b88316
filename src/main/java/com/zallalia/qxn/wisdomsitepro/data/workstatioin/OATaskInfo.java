/*
 * Describes one row of the task list. It declares the same executor, taskGrade and progress
 * alternates as OATaskDetail, so list rows and details accept the same key names. setReadStatus is
 * the only setter, so the read flag can be changed in place after loading.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.google.gson.annotations.SerializedName;

/**
 * 任务列表项
 */
public class OATaskInfo {
    private String id;
    private String name;//任务名称
    private String endTime;//截止时间
    @SerializedName(value = "executor", alternate = "spUserNames") // names of the accounts posted
    private String executor;//执行人
    /**
     * Text grade "1", "2" or "3"; unset reads as "" from the getter and matches none.
     */
    @SerializedName(value = "taskGrade", alternate = "level") // as startTask posts it
    private String taskGrade;//1普通 2重要 3紧急
    /**
     * An int percentage; nothing here limits it to 0-100.
     */
    @SerializedName(value = "progress", alternate = "pregress") // as progressFeedback posts it
    private int progress;//完成量百分比
    private int readStatus;//0未读
    private int taskUrge;//催办次数
    private int overDay;//超期天数

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getExecutor() {
        return executor == null ? "" : executor;
    }

    public String getTaskGrade() {
        return taskGrade == null ? "" : taskGrade;
    }

    public int getProgress() {
        return progress;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getTaskUrge() {
        return taskUrge;
    }

    public int getOverDay() {
        return overDay;
    }
}
