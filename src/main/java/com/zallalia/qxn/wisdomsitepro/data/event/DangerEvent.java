package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 隐患已上报或已审核
 */
public class DangerEvent {
}
