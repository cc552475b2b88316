package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 执法事件已新增
 */
public class MobileLawEvent {
}
