package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * EventBus notice that an operation record was added; the list screen refreshes on it. Carries no
 * data.
 */
public class AddOperateAccountEvent {
}
