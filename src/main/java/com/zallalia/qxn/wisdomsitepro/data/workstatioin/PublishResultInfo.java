/*
 * Holds three strings: a notice id, a mark id and a PDF path. Setters store "" in place of null,
 * and getters do the same for fields never set, so reads never return null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

public class PublishResultInfo {
    private String noticeId;
    private String markSignaId;
    private String pdfPath;

    public String getPdfPath() {
        return pdfPath == null ? "" : pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath == null ? "" : pdfPath;
    }

    public String getNoticeId() {
        return noticeId == null ? "" : noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId == null ? "" : noticeId;
    }

    public String getMarkSignaId() {
        return markSignaId == null ? "" : markSignaId;
    }

    public void setMarkSignaId(String markSignaId) {
        this.markSignaId = markSignaId == null ? "" : markSignaId;
    }
}
