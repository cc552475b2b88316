/*
 * Shows an already-qualified inspection: runs the parent's UI setup, then hides the next button
 * and the examine and rectify sections.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.view.View;

/**
 * 质量巡检 已合格details
 */
public class QualityInspectionDetailsOfQualifiedV2 extends QualityInspectionDetailV2Activity {
    @Override
    protected void initUI() {
        super.initUI();
        nextText.setVisibility(View.GONE);
        examineLayout.setVisibility(View.GONE);
        rectifyLayout.setVisibility(View.GONE);
    }
}
