/*
 * Holds one row of a hidden-danger list: the activity id and name, its own id, reporter name,
 * report time, content and a numeric verification status. String getters return an empty string
 * for a null field, and DangerListAdapter reads these values to fill each row.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

public class DangerInfo {
    /**
     * actionId and id are not shown by DangerListAdapter; they stay with the row and are read only
     * through getActionId and getId.
     */
    private String actionId;
    private String id;
    private String actionName;
    private String reportName;
    private String reportTime;
    private String content;
    /**
     * Primitive, so it reads 0 until set; DangerListAdapter labels only 1, 2 and 3.
     */
    private int verifyStatus;

    public String getActionId() {
        return actionId == null ? "" : actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionName() {
        return actionName == null ? "" : actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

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

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
