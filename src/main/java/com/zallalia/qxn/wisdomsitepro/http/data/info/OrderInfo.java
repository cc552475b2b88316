/*
 * Holds one order row as eight strings covering the goods image and name, a status name, a user
 * and project name, two time values and the goods id. Each setter and each getter replaces null
 * with "". A view can therefore bind any field directly, and a field the data source never filled
 * still reads as "".
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class OrderInfo {
    private String goodsMainImage;
    private String goodsName;
    /**
     * statusName is a string, unlike the int status fields elsewhere in this package, so it
     * follows the same null-to-empty rule as the rest.
     */
    private String statusName;
    private String userName;
    private String projName;
    /**
     * playTime and expireTime are kept as raw strings. Nothing here parses or compares them, so
     * any date handling belongs to the caller.
     */
    private String playTime;
    private String expireTime;
    private String goodsId;

    public String getGoodsMainImage() {
        return null == goodsMainImage ? "" : goodsMainImage;
    }

    public void setGoodsMainImage(String goodsMainImage) {
        this.goodsMainImage = null == goodsMainImage ? "" : goodsMainImage;
    }

    public String getGoodsName() {
        return null == goodsName ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = null == goodsName ? "" : goodsName;
    }

    public String getStatusName() {
        return null == statusName ? "" : statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = null == statusName ? "" : statusName;
    }

    public String getUserName() {
        return null == userName ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = null == userName ? "" : userName;
    }

    public String getProjName() {
        return null == projName ? "" : projName;
    }

    public void setProjName(String projName) {
        this.projName = null == projName ? "" : projName;
    }

    public String getPlayTime() {
        return null == playTime ? "" : playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = null == playTime ? "" : playTime;
    }

    public String getExpireTime() {
        return null == expireTime ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = null == expireTime ? "" : expireTime;
    }

    public String getGoodsId() {
        return null == goodsId ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = null == goodsId ? "" : goodsId;
    }
}
