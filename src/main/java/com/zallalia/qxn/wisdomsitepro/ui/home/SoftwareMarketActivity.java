/*
 * Sets up the product market for software: the install label, the software title and
 * SOFTWARE_TYPE.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

public class SoftwareMarketActivity extends ProductMarketActivity {

    @Override
    protected void initUI() {
        mJumpStr = "安装";
        mMarketTitle = "项目管理软件";
        mMarketType = SOFTWARE_TYPE;

        super.initUI();
    }
}
