/*
 * Holds the full detail of one task as Gson reads it: name, times, people, description,
 * attachments, grade, status flags, progress, urge count and dynamic entries. Several fields
 * declare @SerializedName alternates, so either key name fills the same field; if both appear in
 * one JSON object, Gson keeps the last one it reads. String getters return "" and list getters a
 * new empty list for null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.google.gson.annotations.SerializedName;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
public class OATaskDetail {
    private String name;//任务名称
    /**
     * Filled from "startTime" or "createTime"; the getter gives "" if neither is present.
     */
    @SerializedName(value = "startTime", alternate = "createTime")
    private String startTime;//发起时间
    private String endTime;//截止时间
    @SerializedName(value = "startPerson", alternate = "createUserName") // names of the accounts posted
    private String startPerson;//任务发起人
    /**
     * Display names as one string; executorId holds the accounts as a list, and nothing here keeps
     * the two in step.
     */
    @SerializedName(value = "executor", alternate = "spUserNames")
    private String executor;//执行人
    @SerializedName(value = "participant", alternate = "partUserNames")
    private String participant;//参与人
    private String content;//描述
    private List<FileEntity> file;//附件
    /**
     * A string, so compare with "1", "2" or "3"; unset reads as "" and matches none.
     */
    @SerializedName(value = "taskGrade", alternate = "level") // as startTask posts it
    private String taskGrade;//1普通 2重要 3紧急
    /**
     * An int, so a missing value reads as 0 days.
     */
    private int overDay;//超期天数
    @SerializedName(value = "executorId", alternate = "spUserAccounts") // as the task form posts them
    private List<String> executorId;//执行人账号
    @SerializedName(value = "participantId", alternate = "partUserAccounts")
    private List<String> participantId;//参与人账号
    /**
     * A string, unlike recallStatus and acceptance, which are ints.
     */
    private String taskStatus;//0未开始 1已开始
    private int recallStatus;//1已撤回
    private int acceptance;//1已验收
    /**
     * Also filled from "pregress"; as an int, a missing value reads as 0.
     */
    @SerializedName(value = "progress", alternate = "pregress") // as progressFeedback posts it
    private int progress;//完成量百分比
    private int taskUrge;//催办次数
    private List<Dynamic> taskDynamic;//任务动态

    public String getName() {
        return name == null ? "" : name;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getStartPerson() {
        return startPerson == null ? "" : startPerson;
    }

    public String getExecutor() {
        return executor == null ? "" : executor;
    }

    public String getParticipant() {
        return participant == null ? "" : participant;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<FileEntity> getFile() {
        return file == null ? new ArrayList<>() : file;
    }

    public String getTaskGrade() {
        return taskGrade == null ? "" : taskGrade;
    }

    public int getOverDay() {
        return overDay;
    }

    /**
     * Returns the stored list when present, so edits persist; when null, each call gives a fresh
     * list that is not kept.
     */
    public List<String> getExecutorId() {
        return executorId == null ? new ArrayList<>() : executorId;
    }

    public List<String> getParticipantId() {
        return participantId == null ? new ArrayList<>() : participantId;
    }

    public String getTaskStatus() {
        return taskStatus == null ? "" : taskStatus;
    }

    public int getRecallStatus() {
        return recallStatus;
    }

    public int getAcceptance() {
        return acceptance;
    }

    public int getProgress() {
        return progress;
    }

    public int getTaskUrge() {
        return taskUrge;
    }

    public List<Dynamic> getTaskDynamic() {
        return taskDynamic == null ? new ArrayList<>() : taskDynamic;
    }

    /**
     * One comment or action on the record. Its getters return null for unset fields.
     */
    public static class Dynamic {
        /**
         * Filled from either "sendTime" or "createTime".
         */
        @SerializedName(value = "sendTime", alternate = "createTime") // as the server keeps a comment
        private String sendTime;//发送时间
        /**
         * Filled from either "sender" or "sendName".
         */
        @SerializedName(value = "sender", alternate = "sendName") // the name of the sendId posted
        private String sender;//发送人
        private String sendContent;//内容

        public String getSendTime() {
            return sendTime;
        }

        public String getSender() {
            return sender;
        }

        public String getSendContent() {
            return sendContent;
        }
    }
}
