/*
 * Holds one software application record: its type, date, numeric state and id. Every String
 * accessor maps null to an empty string on both set and get, so callers never see null, even
 * before any setter runs; applyState starts at 0.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class SoftwareApplyInfo {
    private String appType;
    private String applyDate;
    private int applyState;
    private String id;

    public String getApplyDate() {
        return applyDate == null ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate == null ? "" : applyDate;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public String getAppType() {
        return appType == null ? "" : appType;
    }

    public void setAppType(String appType) {
        this.appType = appType == null ? "" : appType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }
}
