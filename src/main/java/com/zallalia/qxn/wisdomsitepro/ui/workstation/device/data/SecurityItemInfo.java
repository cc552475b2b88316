package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 安检项。
 * Only listed through SecurityCheckContract.View.showSecurityItemList; no caller reads a member of
 * it.
 */
public class SecurityItemInfo {
}
