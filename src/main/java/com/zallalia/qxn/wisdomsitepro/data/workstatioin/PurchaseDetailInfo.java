/*
 * Holds one record made of flat string fields, three int status fields and two person lists
 * (CheckPersonInfo and CopyPersonInfo). The string fields cover department, reason, approver, buy
 * and pay types with their names, creator, times, project id and remark. String setters and
 * getters both replace null with "", so string reads never return null. The list setters keep null
 * as given, and their getters cover it with a new empty list on each call. The ints are not
 * normalized and read 0 until set.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailInfo {

    private String advise;
    private String applyDeptId;
    private String applyDeptName;
    private String applyExcuse;
    /**
     * Times are kept as plain strings; nothing here parses or orders them.
     */
    private String approveTime;
    private String approver;
    private String approverName;
    private String buyType;
    /**
     * Each code and its display name are separate fields and are not kept in step by this class,
     * so setting buyType leaves buyTypeName untouched.
     */
    private String buyTypeName;
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String id;
    private String payType;
    private String payTypeName;
    private String projId;
    private String remark;
    /**
     * The three status ints read 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int readStatus;
    private int relStatus;
    private int taskStatus;
    /**
     * Both list fields hold null until set; the setters keep null and the getters hide it.
     */
    private List<CheckPersonInfo> approvalVOList;
    private List<CopyPersonInfo> participantVOList;

    public String getAdvise() {
        return advise == null ? "" : advise;
    }

    public void setAdvise(String advise) {
        // Every string setter maps null to "", so after any set the field is non-null. The getters
        // repeat the check for fields never set: for example, a fresh object's getRemark() returns
        // "".
        this.advise = advise == null ? "" : advise;
    }

    public String getApplyDeptId() {
        return applyDeptId == null ? "" : applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId == null ? "" : applyDeptId;
    }

    public String getApplyDeptName() {
        return applyDeptName == null ? "" : applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName == null ? "" : applyDeptName;
    }

    public String getApplyExcuse() {
        return applyExcuse == null ? "" : applyExcuse;
    }

    public void setApplyExcuse(String applyExcuse) {
        this.applyExcuse = applyExcuse == null ? "" : applyExcuse;
    }

    public String getApproveTime() {
        return approveTime == null ? "" : approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime == null ? "" : approveTime;
    }

    public String getApprover() {
        return approver == null ? "" : approver;
    }

    public void setApprover(String approver) {
        this.approver = approver == null ? "" : approver;
    }

    public String getApproverName() {
        return approverName == null ? "" : approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName == null ? "" : approverName;
    }

    public String getBuyType() {
        return buyType == null ? "" : buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType == null ? "" : buyType;
    }

    public String getBuyTypeName() {
        return buyTypeName == null ? "" : buyTypeName;
    }

    public void setBuyTypeName(String buyTypeName) {
        this.buyTypeName = buyTypeName == null ? "" : buyTypeName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getCreateUserId() {
        return createUserId == null ? "" : createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId == null ? "" : createUserId;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName == null ? "" : createUserName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public void setPayType(String payType) {
        this.payType = payType == null ? "" : payType;
    }

    public String getPayTypeName() {
        return payTypeName == null ? "" : payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName == null ? "" : payTypeName;
    }

    public String getProjId() {
        return projId == null ? "" : projId;
    }

    public void setProjId(String projId) {
        this.projId = projId == null ? "" : projId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getRelStatus() {
        return relStatus;
    }

    public void setRelStatus(int relStatus) {
        this.relStatus = relStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public List<CheckPersonInfo> getApprovalVOList() {
        // When the field is present this returns the stored list itself, so edits through it
        // change this object. When the field is null, a new ArrayList is built on each call and
        // dropped, so additions to it are lost unless setApprovalVOList is called with it.
        return approvalVOList == null ? new ArrayList<>() : approvalVOList;
    }

    public void setApprovalVOList(List<CheckPersonInfo> approvalVOList) {
        this.approvalVOList = approvalVOList;
    }

    public List<CopyPersonInfo> getParticipantVOList() {
        return participantVOList == null ? new ArrayList<>() : participantVOList;
    }

    public void setParticipantVOList(List<CopyPersonInfo> participantVOList) {
        // No null coercion here, unlike the string setters.
        this.participantVOList = participantVOList;
    }
}
