package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * EventBus notice that a security check was added; the list screen refreshes on it. Carries no
 * data.
 */
public class AddSecurityCheckEvent {
}
