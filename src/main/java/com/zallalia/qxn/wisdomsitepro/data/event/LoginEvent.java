package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 登录成功，登录信息已保存
 */
public class LoginEvent {
}
