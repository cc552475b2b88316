/*
 * Describes one inspection message: its ID, the inspection it points to, read and deleted flags,
 * and an embedded InspectionListInfo. setIsRead is the only setter.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 巡检消息
 */
public class InspectionMessageInfo {
    private String id;
    private String relId;//关联的巡检ID
    private int isRead;//0未读
    private int isDel;//0已删除
    private InspectionListInfo checkInfo;//巡检信息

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

    /**
     * Unlike the string getters, returns null when no inspection is attached.
     */
    public InspectionListInfo getCheckInfo() {
        return checkInfo;
    }
}
