/*
 * Configures the inherited product market screen as the hardware market, type 1, setting its
 * fields before the base initUI runs.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

public class HardwareMarketActivity extends ProductMarketActivity {

    @Override
    protected void initUI() {
        mJumpStr = "查看";
        mMarketTitle = "智能硬件";
        mMarketType = 1;
        super.initUI();
    }
}
