/*
 * Carries only eventFlag, which reads 0 until setEventFlag is called; 0 matches neither documented
 * outcome.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 审批详情的操作结果，eventFlag：1 已审批，2 已撤回或已转交
 */
public class CheckCommonEvent {

    private int eventFlag;

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
