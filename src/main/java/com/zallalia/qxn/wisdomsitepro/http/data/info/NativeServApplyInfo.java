/*
 * Holds one native-service application record. @SerializedName maps the JSON keys "applyTimeI",
 * "approvalStatusCode" and "serviceAddress" onto applyDate, applyStatus and serviceArea, while id
 * keeps its own name. String setters and getters turn null into "".
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import com.google.gson.annotations.SerializedName;

public class NativeServApplyInfo {

    @SerializedName("applyTimeI")
    private String applyDate;
    /**
     * The status arrives as an int code, so a missing key leaves it at 0, not null.
     */
    @SerializedName("approvalStatusCode")
    private int applyStatus;
    @SerializedName("serviceAddress")
    private String serviceArea;
    private String id;

    public String getApplyDate() {
        return null == applyDate ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = null == applyDate ? "" : applyDate;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getServiceArea() {
        return null == serviceArea ? "" : serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = null == serviceArea ? "" : serviceArea;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }
}
