/*
 * Its only state is eventFlag, which reads 0 until setEventFlag stores a value.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 请假，eventFlag：1 已提交
 */
public class LeaveOAEvent {

    private int eventFlag;

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
