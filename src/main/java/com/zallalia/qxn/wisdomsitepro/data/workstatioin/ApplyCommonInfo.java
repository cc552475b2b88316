/*
 * Holds one row of the general application list: title, content, applicant, time, approval advice
 * and two status codes. Every String getter turns null into "", so a view can bind the text
 * directly. readStatus is the only field with a setter, so a caller can change a row from 0 to 1
 * in place.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 通用申请列表项
 */
public class ApplyCommonInfo {
    private String id;
    private String name;//申请标题
    private String content;//内容
    private String createTime;//申请时间
    private String createUserName;//申请人
    private String advise;//审批意见
    private int readStatus;//0未读 1已读
    private int relStatus;//1审批中 2通过 3撤回 4驳回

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

    public String getAdvise() {
        return advise == null ? "" : advise;
    }

    public int getReadStatus() {
        return readStatus;
    }

    /**
     * Any int is accepted; only 0 and 1 carry a meaning for readStatus.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Has no setter, so the approval state stays as parsed: for example 2 for passed or 4 for
     * rejected.
     */
    public int getRelStatus() {
        return relStatus;
    }
}
