package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 切换到公告页（粘性事件）
 */
public class NoticeSwitchEvent {
}
