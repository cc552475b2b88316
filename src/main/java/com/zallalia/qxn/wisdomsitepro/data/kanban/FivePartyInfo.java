package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 五方单位信息。
 * Passed through DataInterface; no caller reads a member of it.
 */
public class FivePartyInfo {
}
