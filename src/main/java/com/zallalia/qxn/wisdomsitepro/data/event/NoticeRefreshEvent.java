package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 公告列表需要刷新
 */
public class NoticeRefreshEvent {
}
