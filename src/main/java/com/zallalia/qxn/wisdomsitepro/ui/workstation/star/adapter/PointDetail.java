/*
 * Holds a point summary: a name, current and last reward score, reportCount, okReportCount,
 * department and project-department names, and a list of reports. Each ReportInfo is one report
 * with its time, content, activity name and score, and DangerReportAdapter renders that list. Gson
 * fills name from the key reportName. Most string getters map null to an empty string, but
 * getOkReportCount, getDeptName and getProDeptName return the raw field.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointDetail {
    /**
     * Gson reads and writes this field under the JSON key reportName, so a payload key called name
     * does not fill it; getName and setName keep the Java field name.
     */
    @SerializedName("reportName")
    private String name;
    private String rewardScore;
    private String lastRewardScore;
    private String reportCount;
    private String okReportCount;
    private String deptName;
    private String proDeptName;
    private List<ReportInfo> listReport;

    /**
     * A null list yields a new empty list on each call, and that list is not stored, so items
     * added to it are not kept; use setListReport to attach a list.
     */
    public List<ReportInfo> getListReport() {
        return listReport == null ? new ArrayList<>() : listReport;
    }

    public void setListReport(List<ReportInfo> listReport) {
        this.listReport = listReport;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRewardScore() {
        return rewardScore == null ? "" : rewardScore;
    }

    public void setRewardScore(String rewardScore) {
        this.rewardScore = rewardScore;
    }

    public String getLastRewardScore() {
        return lastRewardScore == null ? "" : lastRewardScore;
    }

    public void setLastRewardScore(String lastRewardScore) {
        this.lastRewardScore = lastRewardScore;
    }

    public String getReportCount() {
        return reportCount == null ? "" : reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * getOkReportCount, getDeptName and getProDeptName return null when unset; concatenating one
     * into display text would show the word null, so check before use.
     */
    public String getOkReportCount() {
        return okReportCount;
    }

    public void setOkReportCount(String okReportCount) {
        this.okReportCount = okReportCount;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getProDeptName() {
        return proDeptName;
    }

    public void setProDeptName(String proDeptName) {
        this.proDeptName = proDeptName;
    }

    /**
     * Row data for DangerReportAdapter; every getter maps null to an empty string, so a row never
     * shows null text.
     */
    public static final class ReportInfo {
        private String reportTime;
        private String content;
        private String actionName;
        private String rewardScore;

        public String getReportTime() {
            return reportTime == null ? "" : reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getActionName() {
            return actionName == null ? "" : actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getRewardScore() {
            return rewardScore == null ? "" : rewardScore;
        }

        public void setRewardScore(String rewardScore) {
            this.rewardScore = rewardScore;
        }
    }
}
