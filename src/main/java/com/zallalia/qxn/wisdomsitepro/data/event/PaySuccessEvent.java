package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 支付成功（粘性事件）
 */
public class PaySuccessEvent {
}
