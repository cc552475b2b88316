/*
 * Holds the figures for one activity's progress summary: a countdown, name, start and end times,
 * report count, reward score, and the counts of rewarded and taking-part users. All values are
 * kept as strings, so any number parsing or formatting is left to whoever reads them. Only getName
 * maps null to an empty string. Every other getter returns null when its field was never set, so
 * code building display text from them must allow for that.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * 审核进度
 */

public class StatisticsInfo {

    private String countDown;
    private String name;
    private String startTime;
    private String endTime;
    private String reportCount;
    private String rewardScore;
    private String rewardUserCount;
    private String partUserCount;

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getRewardScore() {
        return rewardScore;
    }

    public void setRewardScore(String rewardScore) {
        this.rewardScore = rewardScore;
    }

    public String getRewardUserCount() {
        return rewardUserCount;
    }

    public void setRewardUserCount(String rewardUserCount) {
        this.rewardUserCount = rewardUserCount;
    }

    public String getPartUserCount() {
        return partUserCount;
    }

    public void setPartUserCount(String partUserCount) {
        this.partUserCount = partUserCount;
    }
}
