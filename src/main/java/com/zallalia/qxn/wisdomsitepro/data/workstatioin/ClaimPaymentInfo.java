/*
 * Holds one row of the expense claim list: claim type, details, amount, applicant, time, approval
 * advice and two status codes. The amount is kept as text, so any arithmetic needs parsing first,
 * and "" stands in for a missing value. As in the other application rows, only readStatus can be
 * changed after parsing.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 报销列表项
 */
public class ClaimPaymentInfo {
    private String id;
    private String typeName;//报销类型
    private String detail;//报销明细
    private String amount;//金额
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

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    /**
     * Returns the amount exactly as received, for example "120.50", or "" when none was given; it
     * is never converted to a number here.
     */
    public String getAmount() {
        return amount == null ? "" : amount;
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

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getRelStatus() {
        return relStatus;
    }
}
