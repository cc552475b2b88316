/*
 * Carries only eventFlag; an instance created without setEventFlag reports 0, not 1.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 通用申请，eventFlag：1 已提交
 */
public class GeneralEvent {

    private int eventFlag;

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
