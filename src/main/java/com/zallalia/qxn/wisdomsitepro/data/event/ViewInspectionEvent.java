package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 巡检消息已查看
 */
public class ViewInspectionEvent {
}
