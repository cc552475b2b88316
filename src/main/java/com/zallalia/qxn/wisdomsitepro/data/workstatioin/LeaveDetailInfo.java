/*
 * Holds one leave request: type, reason, time span, applicant, approval result, and the approver
 * and copied-person lists. Times are strings kept as received; nothing here parses or compares
 * them. String getters return "" and list getters a new empty ArrayList when the field is null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假详情。
 * The approver and copy lists use the keys approvalVOS and participantVOS here.
 */
public class LeaveDetailInfo {
    private String id;
    private String typeName;//请假类型
    private String reason;//请假事由
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String createTime;//申请时间
    private String createUserName;//申请人
    private String approverName;//审批人
    private String advise;//审批意见
    private String approveTime;//审批时间
    private int relStatus;//审批状态
    private int taskStatus;//3已转交
    /**
     * CheckPersonInfo and CopyPersonInfo have no import, so they resolve within this package.
     */
    private List<CheckPersonInfo> approvalVOS;//审批人
    private List<CopyPersonInfo> participantVOS;//抄送人

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getApproverName() {
        return approverName == null ? "" : approverName;
    }

    public String getAdvise() {
        return advise == null ? "" : advise;
    }

    public String getApproveTime() {
        return approveTime == null ? "" : approveTime;
    }

    public int getRelStatus() {
        return relStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * When a list is present, returns that same object, so edits to it persist in this object;
     * when absent, each call returns a different empty list that is not kept.
     */
    public List<CheckPersonInfo> getApprovalVOS() {
        return approvalVOS == null ? new ArrayList<>() : approvalVOS;
    }

    public List<CopyPersonInfo> getParticipantVOS() {
        return participantVOS == null ? new ArrayList<>() : participantVOS;
    }
}
