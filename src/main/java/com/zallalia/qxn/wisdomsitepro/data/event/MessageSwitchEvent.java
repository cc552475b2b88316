package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 切换到消息页（粘性事件）
 */
public class MessageSwitchEvent {
}
