package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 日志消息需要重新加载
 */
public class LogMessageEvent {
}
