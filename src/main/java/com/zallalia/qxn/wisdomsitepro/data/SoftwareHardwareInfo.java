/*
 * Holds one software or hardware application record: approval status, creation time, brand,
 * service type and a list of goods types read from the JSON key goodsType. Getters return an empty
 * string for null text and a fresh empty list for a null list, while setters store values
 * unchanged. The nested GoodType pairs a goods-type id with its name under the same null-to-empty
 * rule.
 */
package com.zallalia.qxn.wisdomsitepro.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @remark: 软硬件信息
 */
public class SoftwareHardwareInfo {
    private String id;
    /**
     * Numeric status kept next to approvalStatusName; reads 0 when the JSON key is absent.
     */
    private int approvalStatus;
    private String approvalStatusName;
    private String createTime;
    private String goodsBrand;
    private int serviceType;
    /**
     * Gson fills this from the JSON key goodsType, so the field name can change without breaking
     * parsing.
     */
    @SerializedName("goodsType")
    private List<GoodType> goodTypeList;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName == null ? "" : approvalStatusName;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsBrand() {
        return goodsBrand == null ? "" : goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * When the field is null, each call returns a new ArrayList that is not stored, so items added
     * to it are lost; use setGoodTypeList to keep a list.
     */
    public List<GoodType> getGoodTypeList() {
        return goodTypeList == null ? new ArrayList<>() : goodTypeList;
    }

    public void setGoodTypeList(List<GoodType> goodTypeList) {
        this.goodTypeList = goodTypeList;
    }

    /**
     * Static nested so Gson can build it without an enclosing SoftwareHardwareInfo instance.
     */
    public static class GoodType {

        private String goodsTypeId;
        private String goodsTypeName;

        public String getGoodsTypeId() {
            return goodsTypeId == null ? "" : goodsTypeId;
        }

        public void setGoodsTypeId(String goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public String getGoodsTypeName() {
            return goodsTypeName == null ? "" : goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

    }
}
