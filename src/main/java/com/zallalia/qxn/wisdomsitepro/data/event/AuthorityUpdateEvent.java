package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 项目权限需要重新获取
 */
public class AuthorityUpdateEvent {
}
