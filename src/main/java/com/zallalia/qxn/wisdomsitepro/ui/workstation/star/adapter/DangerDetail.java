/*
 * Holds the full record of one reported hidden danger. It carries the danger's type, category and
 * level, who reported it under which activity and role, when, and its content and project. It also
 * carries the verification time, user, status and remark, a reward score, attached files, and a
 * check id with its InspectionListInfo. Most string getters turn null into an empty string, and
 * the list and object getters return new empty instances, but getCheckId returns the raw value.
 * The three int fields read 0 until set.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;

import java.util.ArrayList;
import java.util.List;

public class DangerDetail {
    private String checkId;
    private InspectionListInfo checkInfo;
    private String hiddenDangerType;
    private String hiddenDangerCategory;
    private String reportName;
    private String actionName;
    private String  roleName;
    private String reportTime;
    private String hiddenDangerLevel;
    private String content;
    private String project;
    private String verifyTime;
    private String remark;
    private String rewardScore;
    private String verifyUserName;
    /**
     * verifyStatus, operationAuthority and isCheck are primitives, so an absent value cannot be
     * told apart from 0.
     */
    private int verifyStatus;
    private int operationAuthority;
    private int isCheck;
    private List<FileEntity> file;

    /**
     * While checkInfo is null this hands back a new InspectionListInfo on each call; that instance
     * is not stored, so changes made to it are lost.
     */
    public InspectionListInfo getCheckInfo() {
        return checkInfo == null ? new InspectionListInfo() : checkInfo;
    }

    public void setCheckInfo(InspectionListInfo checkInfo) {
        this.checkInfo = checkInfo;
    }

    public int getOperationAuthority() {
        return operationAuthority;
    }

    public void setOperationAuthority(int operationAuthority) {
        this.operationAuthority = operationAuthority;
    }

    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getVerifyTime() {
        return verifyTime == null ? "" : verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getHiddenDangerCategory() {
        return hiddenDangerCategory == null ? "" : hiddenDangerCategory;
    }

    public void setHiddenDangerCategory(String hiddenDangerCategory) {
        this.hiddenDangerCategory = hiddenDangerCategory;
    }

    public String getActionName() {
        return actionName == null ? "" : actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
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

    public String getHiddenDangerLevel() {
        return hiddenDangerLevel == null ? "" : hiddenDangerLevel;
    }

    public void setHiddenDangerLevel(String hiddenDangerLevel) {
        this.hiddenDangerLevel = hiddenDangerLevel;
    }

    public String getHiddenDangerType() {
        return hiddenDangerType == null ? "" : hiddenDangerType;
    }

    public void setHiddenDangerType(String hiddenDangerType) {
        this.hiddenDangerType = hiddenDangerType;
    }

    public String getProject() {
        return project == null ? "" : project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A null file list yields a new empty list per call that is not stored, so callers can loop
     * without a null check but cannot add items through it.
     */
    public List<FileEntity> getFile() {
        return file == null ? new ArrayList<>() : file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getRewardScore() {
        return rewardScore == null ? "" : rewardScore;
    }

    public void setRewardScore(String rewardScore) {
        this.rewardScore = rewardScore;
    }

    /**
     * Named getVerifyUser but backed by the field verifyUserName; the setter uses the same name
     * pair, so callers reach this value only through getVerifyUser and setVerifyUser.
     */
    public String getVerifyUser() {
        return verifyUserName == null ? "" : verifyUserName;
    }

    public void setVerifyUser(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Returns null when unset, unlike the other string getters in this class.
     */
    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
