package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

/**
 * Pay type list (group "6"), the counterpart of PurchaseTypeSettingActivity.
 */
public class PayTypeSettingActivity extends BasePurchaseSettingActivity {
    @Override
    protected void initUI() {
        super.initUI();
        group = PAY_TYPE_GROUP;
        tvTitle.setText("付款方式设置");
    }
}
