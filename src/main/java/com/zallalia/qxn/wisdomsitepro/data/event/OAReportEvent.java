package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 汇报已新增或已处理
 */
public class OAReportEvent {
}
