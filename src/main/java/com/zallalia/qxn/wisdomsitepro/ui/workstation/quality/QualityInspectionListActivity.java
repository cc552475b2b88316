/*
 * Quality inspection list screen built on the generic inspection list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionListActivity;

public class QualityInspectionListActivity extends InspectionListActivity {

    @Override
    protected void initUI() {
        tvTitle.setText("质量巡检");
        // Both the title and the type are set before super.initUI() runs, so the parent's setup
        // already sees them.
        appType = String.valueOf(1);
        super.initUI();
    }


}
