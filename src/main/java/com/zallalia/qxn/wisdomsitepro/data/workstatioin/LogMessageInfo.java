/*
 * Describes one log notification: its ID, the log it refers to and that log's kind, read and
 * deleted flags, title, text and creation time. relType tells which of the three log kinds relId
 * points to. setIsRead is the one setter.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 日志消息
 */
public class LogMessageInfo {
    private String id;
    private String relId;//关联的日志ID
    private String relType;//construction_log / security_log / quality_log
    private int isRead;//0未读
    private int isDel;//0已删除
    private String title;//日志标题
    private String content;//消息内容
    private String createTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRelId() {
        return relId == null ? "" : relId;
    }

    /**
     * An unset kind reads as "", which matches none of the three values.
     */
    public String getRelType() {
        return relType == null ? "" : relType;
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

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
