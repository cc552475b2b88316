/*
 * Holds the full detail of a general application: its content, applicant, approver, advice and
 * times, two status codes, and lists of approvers and copy recipients. All getters are read-only.
 * Strings fall back to "" and lists to a new empty ArrayList, so a caller can loop over the
 * approvers even when none were sent.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用申请详情
 */
public class GeneralDetailInfo {
    private String id;
    private String name;//申请标题
    private String content;//申请内容
    private String createTime;//申请时间
    private String createUserName;//申请人
    private String approverName;//审批人
    private String advise;//审批意见
    private String approveTime;//审批时间
    private int relStatus;//审批状态
    /**
     * Only the value 3 is labelled here, as handed over; other codes have no stated meaning in
     * this class.
     */
    private int taskStatus;//3已转交
    /**
     * Each entry is a parcelable CheckPersonInfo, so the list can be passed between Android
     * components.
     */
    private List<CheckPersonInfo> approvalVOList;//审批人
    private List<CopyPersonInfo> participantVOList;//抄送人

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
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
     * Returns a new empty list on each call when the field is null, so items added to that result
     * are lost.
     */
    public List<CheckPersonInfo> getApprovalVOList() {
        return approvalVOList == null ? new ArrayList<>() : approvalVOList;
    }

    public List<CopyPersonInfo> getParticipantVOList() {
        return participantVOList == null ? new ArrayList<>() : participantVOList;
    }
}
