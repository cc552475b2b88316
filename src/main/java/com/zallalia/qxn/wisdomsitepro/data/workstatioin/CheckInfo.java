package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 检查记录。
 * Only parsed as PageInfo<CheckInfo> by CheckListPresenter; no caller reads a member of it.
 */
public class CheckInfo {
}
