/*
 * Carries the upload address returned for an enforcement attachment; a null address reads as "".
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 移动执法附件上传地址
 */
public class EventFileUploadInfo {
    private String uploadUrl;//上传地址

    public String getUploadUrl() {
        return uploadUrl == null ? "" : uploadUrl;
    }
}
