/*
 * Holds a single eventFlag; a new instance reports 0 until setEventFlag records the submission.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 采购申请，eventFlag：1 已提交
 */
public class PurchaseOAEvent {

    private int eventFlag;

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
