package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 公告消息
 */
public class NoticeMessageInfo {
    private String id;
    private String relId;//关联的公告ID
    private int isRead;//0未读
    private int isDel;//0已删除

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRelId() {
        return relId == null ? "" : relId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDel() {
        return isDel;
    }
}
