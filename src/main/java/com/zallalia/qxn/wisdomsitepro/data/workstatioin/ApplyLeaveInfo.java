/*
 * Holds one row of the leave application list: leave type, reason, applicant, time, approval
 * advice and two status codes. The String getters map null to "". readStatus alone has a setter,
 * so a list can mark an entry read without rebuilding it.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 请假列表项
 */
public class ApplyLeaveInfo {
    private String id;
    private String typeName;//请假类型
    private String reason;//请假事由
    private String createTime;//申请时间
    private String createUserName;//申请人
    private String advise;//审批意见
    private int readStatus;//0未读 1已读
    private int relStatus;//审批状态

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getAdvise() {
        return advise == null ? "" : advise;
    }

    public int getReadStatus() {
        return readStatus;
    }

    /**
     * Nothing restricts the value here, but readStatus is meant to be 0 for unread and 1 for read.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Read-only after parsing; this class defines no codes for relStatus.
     */
    public int getRelStatus() {
        return relStatus;
    }
}
