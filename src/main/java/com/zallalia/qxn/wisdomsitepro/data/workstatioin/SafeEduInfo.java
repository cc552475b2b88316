package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 安全教育。
 * Only parsed as PageInfo<SafeEduInfo> by SafeEduPresenter; no caller reads a member of it.
 */
public class SafeEduInfo {
}
