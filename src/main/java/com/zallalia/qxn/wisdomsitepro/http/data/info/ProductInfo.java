/*
 * Describes one product as listed in HomeInfo and SearchResultInfo. The image, name, brief
 * description and id are null-safe strings, and type is an int. SearchActivity shows these through
 * ProductListAdapter.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class ProductInfo {
    private String goodsMainImage;
    private String goodsName;
    private String goodsBriefDescription;
    /**
     * type is the one non-string field here. It has no null guard and stays 0 if never set.
     */
    private int type;
    private String id;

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

    public String getGoodsBriefDescription() {
        return null == goodsBriefDescription ? "" : goodsBriefDescription;
    }

    public void setGoodsBriefDescription(String goodsBriefDescription) {
        this.goodsBriefDescription = null == goodsBriefDescription ? "" : goodsBriefDescription;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
