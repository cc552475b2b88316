/*
 * Describes one notice message: its ID, the notice it refers to, read and deleted flags, title,
 * content, publish time and publisher. String getters return "" for null. setIsRead is the only
 * setter, so the read flag is the one value that can change after the object is filled.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 公告消息
 */
public class NoticeMessageInfo {
    private String id;
    private String relId;//关联的公告ID
    private int isRead;//0未读
    private int isDel;//0已删除
    private String title;//公告标题
    private String content;//公告内容
    private String createTime;//发布时间
    private String createUserName;//发布人

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRelId() {
        return relId == null ? "" : relId;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Changes only this object; nothing here sends the new state anywhere.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getTitle() {
        return title == null ? "" : title;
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
}
