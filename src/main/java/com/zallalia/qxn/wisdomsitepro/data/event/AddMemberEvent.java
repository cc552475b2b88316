package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 访客已新增或修改
 */
public class AddMemberEvent {
}
