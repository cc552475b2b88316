package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 网页中完成了申请等操作，列表需要刷新
 */
public class WebviewEvent {
}
