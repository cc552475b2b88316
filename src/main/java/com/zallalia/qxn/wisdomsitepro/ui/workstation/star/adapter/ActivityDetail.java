/*
 * Holds the details of one activity as plain fields with getters and setters. These cover its name
 * and time span, the teams taking part, a scope code, and strings for general, bigger and major
 * hidden dangers and for reported and confirmed ones. They also cover points, participant count,
 * summary, content and attached files. Most getters turn a null field into an empty string or a
 * new empty list, so views can bind values without null checks. getScope differs: on the first
 * read it rewrites its own field from a code to a label. TeamInfo carries one team's id, leader
 * name and phone, and a numeric type.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetail {
    private String name;
    private String startTime;
    private String endTime;
    private List<TeamInfo> actionTeam;
    /**
     * 0：劳务人员、项目部，1：项目部，2：劳务人员
     */
    private String scope;
    private String generalHiddenDanger;
    private String biggerHiddenDanger;
    private String majorHiddenDanger;
    private String accumulatedPoints;
    private String numberParticipants;
    private String reportHiddenDanger;
    private String confirmHiddenDanger;
    private String actionSummary;
    private String content;
    private List<FileEntity> file;

    /**
     * Maps the code to its label and stores the label back into scope, so the field changes on the
     * first read. After "1" is read once, scope holds 项目部, and later reads return that label
     * unchanged because it no longer matches any code. A value outside 0–2 is returned as is, and
     * null gives an empty string. Calling setScope again puts a raw code back for the next read.
     */
    public String getScope() {
        // 0：劳务人员、项目部，1：项目部，2：劳务人员
        if ("0".equals(scope)) {
            scope = "劳务人员、项目部";
        } else if ("1".equals(scope)) {
            scope = "项目部";
        } else if ("2".equals(scope)) {
            scope = "劳务人员";
        }
        return scope == null ? "" : scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * When unset, returns a fresh empty list that is not stored in the field, so items a caller
     * adds to it are not kept; use setActionTeam to attach a list.
     */
    public List<TeamInfo> getActionTeam() {
        return actionTeam == null ? new ArrayList<>() : actionTeam;
    }

    public void setActionTeam(List<TeamInfo> actionTeam) {
        this.actionTeam = actionTeam;
    }

    public String getGeneralHiddenDanger() {
        return generalHiddenDanger == null ? "" : generalHiddenDanger;
    }

    public void setGeneralHiddenDanger(String generalHiddenDanger) {
        this.generalHiddenDanger = generalHiddenDanger;
    }

    public String getBiggerHiddenDanger() {
        return biggerHiddenDanger == null ? "" : biggerHiddenDanger;
    }

    public void setBiggerHiddenDanger(String biggerHiddenDanger) {
        this.biggerHiddenDanger = biggerHiddenDanger;
    }

    public String getMajorHiddenDanger() {
        return majorHiddenDanger == null ? "" : majorHiddenDanger;
    }

    public void setMajorHiddenDanger(String majorHiddenDanger) {
        this.majorHiddenDanger = majorHiddenDanger;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Same pattern as getActionTeam: a null field yields a new, unstored list on each call, so two
     * calls return two different empty lists.
     */
    public List<FileEntity> getFile() {
        return file == null ? new ArrayList<>() : file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public String getAccumulatedPoints() {
        return accumulatedPoints == null ? "" : accumulatedPoints;
    }

    public void setAccumulatedPoints(String accumulatedPoints) {
        this.accumulatedPoints = accumulatedPoints;
    }

    public String getNumberParticipants() {
        return numberParticipants == null ? "" : numberParticipants;
    }

    public void setNumberParticipants(String numberParticipants) {
        this.numberParticipants = numberParticipants;
    }

    public String getReportHiddenDanger() {
        return reportHiddenDanger == null ? "" : reportHiddenDanger;
    }

    public void setReportHiddenDanger(String reportHiddenDanger) {
        this.reportHiddenDanger = reportHiddenDanger;
    }

    public String getConfirmHiddenDanger() {
        return confirmHiddenDanger == null ? "" : confirmHiddenDanger;
    }

    public void setConfirmHiddenDanger(String confirmHiddenDanger) {
        this.confirmHiddenDanger = confirmHiddenDanger;
    }

    public String getActionSummary() {
        return actionSummary == null ? "" : actionSummary;
    }

    public void setActionSummary(String actionSummary) {
        this.actionSummary = actionSummary;
    }

    /**
     * One team in the activity. Unlike the outer class, getId returns the raw id, so it can be
     * null, and teamType is a primitive that reads 0 until set.
     */
    public static class TeamInfo {
        private String id;
        private String teamLeaderPhone;
        private String teamLeaderName;
        private int teamType;

        /**
         * Returns null when no id was set, so check for null before comparing it or building text
         * from it; string concatenation would produce the text null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamLeaderPhone() {
            return teamLeaderPhone == null ? "" : teamLeaderPhone;
        }

        public void setTeamLeaderPhone(String teamLeaderPhone) {
            this.teamLeaderPhone = teamLeaderPhone;
        }

        public String getTeamLeaderName() {
            return teamLeaderName == null ? "" : teamLeaderName;
        }

        public void setTeamLeaderName(String teamLeaderName) {
            this.teamLeaderName = teamLeaderName;
        }

        public int getTeamType() {
            return teamType;
        }

        public void setTeamType(int teamType) {
            this.teamType = teamType;
        }
    }
}
