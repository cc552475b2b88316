/*
 * Holds one row of an activity list: id, name, start and end times, team leader name and phone,
 * and a numeric status. Its string getters return an empty string for a null field, and
 * ActivityListAdapter reads these values to fill each list item.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

public class ActivityInfo {
    private String id;
    private String name;
    private String startTime;
    private String endTime;
    private String teamLeader;
    private String teamLeaderPhone;
    /**
     * Primitive, so it reads 0 until set; ActivityListAdapter labels only 1, 2 and 3.
     */
    private int actionStatus;

    /**
     * Unlike TeamInfo.getId in ActivityDetail, this never returns null.
     */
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

    public String getTeamLeader() {
        return teamLeader == null ? "" : teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
    }

    public String getTeamLeaderPhone() {
        return teamLeaderPhone == null ? "" : teamLeaderPhone;
    }

    public void setTeamLeaderPhone(String teamLeaderPhone) {
        this.teamLeaderPhone = teamLeaderPhone;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }
}
