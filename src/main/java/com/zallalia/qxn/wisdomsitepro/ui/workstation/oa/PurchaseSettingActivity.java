package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Purchase settings for project managers: opens the purchase type list (group "5") or the pay
 * type list (group "6"), which the purchase request form offers as its choices.
 */
public class PurchaseSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_setting);
    }

    @Override
    protected void initUI() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.item_purchase_type).setOnClickListener(this);
        findViewById(R.id.item_pay_type).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_purchase_type:
                startActivity(new Intent(this, PurchaseTypeSettingActivity.class));
                break;
            case R.id.item_pay_type:
                startActivity(new Intent(this, PayTypeSettingActivity.class));
                break;
        }
    }
}
