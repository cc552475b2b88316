package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 执法设备已新增、修改或删除
 */
public class MobileLawDeviceEvent {
}
