/*
 * Holds the file ID returned after an attachment upload, with null given back as "".
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 移动执法附件上传结果
 */
public class EventUploadResult {
    private String id;//文件ID

    public String getId() {
        return id == null ? "" : id;
    }
}
