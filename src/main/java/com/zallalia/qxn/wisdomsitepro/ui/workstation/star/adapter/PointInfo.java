/*
 * Holds one points record for taking part in an activity: ids, the reported content, the
 * reporter's name and report time, the activity name and the awarded score, all kept as strings.
 * The content, report name, report time and action name getters turn null into an empty string, so
 * a view can show them directly. The id getters and getRewardScore return null unchanged when a
 * field was never set.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * 积分明细(参加活动)
 */

public class PointInfo {

    private String id;
    private String actionId;
    private String reportUserId;

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String content;
    private String reportName;
    private String reportTime;
    private String actionName;
    private String rewardScore;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReportName() {
        return reportName == null ? "" : reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportTime() {
        return reportTime == null ? "" : reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getActionName() {
        return actionName == null ? "" : actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Unlike the text getters next to it, this has no null-to-empty fallback. The value comes back
     * exactly as set, null included.
     */
    public String getRewardScore() {
        return rewardScore;
    }

    public void setRewardScore(String rewardScore) {
        this.rewardScore = rewardScore;
    }
}
