/*
 * Holds an inspection check item as an expandable top-level row whose children are its results. It
 * returns item type 1 and level 0 to the multi-type adapter, and the base class keeps the list of
 * children.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 巡检检查项：可展开的标题行，其子项是该检查项的检查结果（InspectionCheckDetailInfo）。
 */
public class InspectionCheckItemInfo extends AbstractExpandableItem<InspectionCheckDetailInfo>
        implements MultiItemEntity {
    private String id;
    private String checkName;//检查项名称
    /**
     * Numbering starts at 1 here, while InspectionDetailInfo.CheckRecordBean.sort starts at 0. The
     * third record therefore has sort 2 but order 3.
     */
    private int order;//从1开始的序号

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckName() {
        return checkName == null ? "" : checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Matches CreateInspectionActivity.TYPE_CHECK_ITEM.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Check items are the top rows of the list.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
