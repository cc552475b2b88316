/*
 * Describes one row of the report list: ID, title, content, author, time and read status.
 * readStatus is a string, unlike the int read flags in the message classes, so compare it with "0"
 * or "1" as text.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 汇报列表项
 */
public class OAReportInfo {
    private String id;
    private String title;//标题
    private String content;//内容
    private String createUserName;//发布人
    private String createTime;//发布时间
    private String readStatus;//0未读 1已读

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getReadStatus() {
        return readStatus == null ? "" : readStatus;
    }

    /**
     * Lets a row be marked read in place; a null set here reads back as "".
     */
    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
