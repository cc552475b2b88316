/*
 * Holds one notice. readStatus and recallStatus are the only fields with setters, so they are the
 * only ones that can change on an instance already loaded. Every String getter maps null to "",
 * the two counts default to 0, and getFile returns the list as stored.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 公告。
 * The String getters return "" for unset fields, so equals can be called on the status codes.
 */
public class NoticeInfo {
    private String id;
    private String title;//标题
    private String content;//内容
    private String createTime;//发布时间
    private String createUserId;//发布人账号
    private String createUserName;//发布人
    /**
     * Compare as strings: "1".equals(getReadStatus()) is true only for a read notice, and an unset
     * value reads as "", which matches neither "0" nor "1".
     */
    private String readStatus;//0未阅 1已阅
    /**
     * An unset status reads as "", which is never equal to "1".
     */
    private String recallStatus;//1已撤回
    /**
     * Both counts are ints that default to 0, so a missing count cannot be told apart from a real
     * zero.
     */
    private int alreadyRead;//已阅人数
    private int unRead;//未阅人数
    private List<FileEntity> file;//附件

    public String getId() {
        return id == null ? "" : id;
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

    public String getCreateUserId() {
        return createUserId == null ? "" : createUserId;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getReadStatus() {
        return readStatus == null ? "" : readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getRecallStatus() {
        return recallStatus == null ? "" : recallStatus;
    }

    public void setRecallStatus(String recallStatus) {
        this.recallStatus = recallStatus;
    }

    public int getAlreadyRead() {
        return alreadyRead;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * Unlike the String getters, this has no fallback: a notice whose file list was never set
     * returns null.
     */
    public List<FileEntity> getFile() {
        return file;
    }
}
