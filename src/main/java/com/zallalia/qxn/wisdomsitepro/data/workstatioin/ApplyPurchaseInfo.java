/*
 * Holds one row of the purchase application list: purchase type, reason for the request,
 * applicant, time, approval advice and two status codes. Each String getter returns "" for null.
 * Only the read flag has a setter; the approval state can only be read.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 采购申请列表项
 */
public class ApplyPurchaseInfo {
    private String id;
    private String buyTypeName;//采购类型
    private String applyExcuse;//申请事由
    private String createTime;//申请时间
    private String createUserName;//申请人
    private String advise;//审批意见
    private int readStatus;//0未读 1已读
    private int relStatus;//审批状态

    public String getId() {
        return id == null ? "" : id;
    }

    public String getBuyTypeName() {
        return buyTypeName == null ? "" : buyTypeName;
    }

    public String getApplyExcuse() {
        return applyExcuse == null ? "" : applyExcuse;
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
     * Changes only the local copy; anything beyond this object has to be updated by the caller.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Holds the approval state as an int code; no mapping of the codes is defined in this class.
     */
    public int getRelStatus() {
        return relStatus;
    }
}
