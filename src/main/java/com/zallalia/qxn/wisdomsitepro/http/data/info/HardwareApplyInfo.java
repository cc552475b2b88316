/*
 * Holds one hardware application record: a date, type, brand and id as strings, plus an int
 * status. Each string setter and getter maps null to "", so callers never get null from a getter.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class HardwareApplyInfo {

    private String applyDate;
    private int applyStatus;
    private String appType;
    private String appBrand;
    private String id;

    public String getApplyDate() {
        return null == applyDate ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = null == applyDate ? "" : applyDate;
    }

    public int getApplyStatus() {
        // applyStatus has no null guard. It stays 0 until it is set.
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAppType() {
        return null == appType ? "" : appType;
    }

    public void setAppType(String appType) {
        this.appType = null == appType ? "" : appType;
    }

    public String getAppBrand() {
        return null == appBrand ? "" : appBrand;
    }

    public void setAppBrand(String appBrand) {
        this.appBrand = null == appBrand ? "" : appBrand;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }
}
