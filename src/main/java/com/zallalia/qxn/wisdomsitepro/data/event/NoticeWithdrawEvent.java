package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 公告已撤回
 */
public class NoticeWithdrawEvent {
}
