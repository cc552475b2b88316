/*
 * Shows an inspection awaiting review: after the parent's UI setup it relabels and recolors the
 * next button, then hides it together with the examine and rectify sections.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.graphics.Color;
import android.view.View;

/**
 * 质量巡检 待审核details
 */
public class QualityInspectionDetailsOfTobeAuditedV2Activity extends QualityInspectionDetailV2Activity {

    @Override
    protected void initUI() {
        super.initUI();
        nextText.setText("审核中");
        nextText.setBackgroundColor( Color.parseColor("#939699"));
        nextText.setVisibility(View.GONE);
        examineLayout.setVisibility(View.GONE);

        rectifyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Adds nothing of its own; data loading is left to the parent.
        super.initData();

    }
}
