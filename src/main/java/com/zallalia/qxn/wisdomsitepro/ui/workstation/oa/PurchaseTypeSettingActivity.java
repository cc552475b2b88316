/*
 * Configures the shared purchase-settings screen for group "5", with its own title, after the
 * parent's initUI.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

public class PurchaseTypeSettingActivity extends BasePurchaseSettingActivity {
    @Override
    protected void initUI() {
        super.initUI();
        group = "5";
        tvTitle.setText("采购类型设置");
    }
}
