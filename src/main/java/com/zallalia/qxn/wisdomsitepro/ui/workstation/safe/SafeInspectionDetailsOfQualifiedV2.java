/*
 * Qualified-notice variant of the inspection detail screen: after the base setup, it hides the
 * next button and the examine and rectify sections.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.view.View;

/**
 * @describe 合格通知单
 */

public class SafeInspectionDetailsOfQualifiedV2 extends SafeInspectionDetailV2Activity {

    @Override
    protected void initUI() {
        super.initUI();
        nextText.setVisibility(View.GONE);
        examineLayout.setVisibility(View.GONE);
        rectifyLayout.setVisibility(View.GONE);
    }
}
