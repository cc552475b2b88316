/*
 * Menu screen for special equipment. initUI makes the activity the click listener of the back
 * button and four items, and onClick maps each id either to finish or to one of four list screens.
 * Each list screen is opened with a plain Intent that carries no extras, so the screens get
 * nothing from this menu but the launch itself.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.MaintenanceListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.OperateAccountListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.SecurityCheckListActivity;

/**
 * 设备管理 hub: the special equipment list and its operation, maintenance and security records.
 */
public class SpecialEquipmentActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_equipment);
    }

    @Override
    protected void initUI() {
        // Every id listened to here needs a matching case in onClick, otherwise tapping it does
        // nothing.
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.item_device_list).setOnClickListener(this);
        findViewById(R.id.item_operate_account).setOnClickListener(this);
        findViewById(R.id.item_maintenance).setOnClickListener(this);
        findViewById(R.id.item_security_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // There is no default case: any other view id that reaches this listener is ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_device_list:
                startActivity(new Intent(this, DeviceListActivity.class));
                break;
            case R.id.item_operate_account:
                startActivity(new Intent(this, OperateAccountListActivity.class));
                break;
            case R.id.item_maintenance:
                startActivity(new Intent(this, MaintenanceListActivity.class));
                break;
            case R.id.item_security_check:
                startActivity(new Intent(this, SecurityCheckListActivity.class));
                break;
        }
    }
}
