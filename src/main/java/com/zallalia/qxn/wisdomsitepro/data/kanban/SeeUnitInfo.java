package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 访问单位。
 * Only listed through SeeUnitContract.View.showSeeUnitList; no caller reads a member of it.
 */
public class SeeUnitInfo {
}
