package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 任务已新增或已处理
 */
public class OATaskEvent {
}
