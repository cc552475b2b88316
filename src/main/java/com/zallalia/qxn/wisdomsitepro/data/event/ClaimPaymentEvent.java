/*
 * Carries only eventFlag, which stays 0 until it is set; neither documented outcome uses 0.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 报销，eventFlag：1 已提交，2 已修改
 */
public class ClaimPaymentEvent {

    private int eventFlag;

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
