package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 当前项目已切换（或新建项目后已保存）
 */
public class ProjectSwitchEvent {
}
