/*
 * Pending-review variant of the inspection detail screen: after the base setup, it relabels the
 * next button and greys it, then hides that button along with the examine and rectify sections.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.graphics.Color;
import android.view.View;

/**
 * @describe 待审核通知单
 */

public class SafeInspectionDetailsOfTobeAuditedV2Activity extends SafeInspectionDetailV2Activity {

    @Override
    protected void initUI() {
        super.initUI();
        nextText.setText("审核中");
        nextText.setBackgroundColor(Color.parseColor("#939699"));
        nextText.setVisibility(View.GONE);//直接隐藏
        examineLayout.setVisibility(View.GONE);
        rectifyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

    }

}
