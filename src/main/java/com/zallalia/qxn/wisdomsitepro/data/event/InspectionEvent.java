/*
 * Carries the event code in one public field set at construction.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 巡检已保存，type 为事件码（按巡检的应用类型为 115 或 116）
 */
public class InspectionEvent {

    public int type;

    public InspectionEvent(int type) {
        this.type = type;
    }
}
