/*
 * Holds one goods entry for an app-management view, filled from JSON whose keys differ from the
 * field names through Gson's @SerializedName. Each string getter returns "" in place of null, so
 * callers can bind text without null checks. Every string setter except setGoodsMainImage also
 * turns null into "", while the two int fields default to 0 when never set.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import com.google.gson.annotations.SerializedName;

public class AppManagerInfo {
    private String goodsMainImage;
    /**
     * The JSON key "status" lands in goodStatus, not in the field named status. The field named
     * status is filled from "approvalStatus", so renaming or swapping these annotations swaps the
     * two values.
     */
    @SerializedName("status")
    private int goodStatus;
    @SerializedName("goodsTypeName")
    private String type;
    @SerializedName("approvalStatus")
    private int status;
    @SerializedName("goodsName")
    private String name;
    @SerializedName("createTime")
    private String applyDate;
    @SerializedName("onlineTime")
    private String onlineDate;
    @SerializedName("approveRemark")
    private String feedback;
    private String id;

    public int getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(int goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getGoodsMainImage() {
        // setGoodsMainImage stores null unchanged, unlike the other string setters, so this getter
        // is the only place the image gets the null-to-empty rule.
        return null == goodsMainImage ? "" : goodsMainImage;
    }

    public void setGoodsMainImage(String goodsMainImage) {
        this.goodsMainImage = goodsMainImage;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public void setType(String type) {
        this.type = null == type ? "" : type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public String getApplyDate() {
        return null == applyDate ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = null == applyDate ? "" : applyDate;
    }

    public String getOnlineDate() {
        return null == onlineDate ? "" : onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = null == onlineDate ? "" : onlineDate;
    }

    public String getFeedback() {
        return null == feedback ? "" : feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = null == feedback ? "" : feedback;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }
}
