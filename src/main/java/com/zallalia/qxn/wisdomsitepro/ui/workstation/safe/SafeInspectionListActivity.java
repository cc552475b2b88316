/*
 * Safe-inspection list screen: reuses the shared inspection list and sets its title and appType
 * "2" before the base UI setup runs.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionListActivity;

/**
 * @describe 安全巡检
 */

public class SafeInspectionListActivity extends InspectionListActivity {

    @Override
    protected void initUI() {
        tvTitle.setText("安全巡检");
        appType = String.valueOf(2);
        super.initUI();
    }
}
