/*
 * Menu screen that finishes on back and opens AttendManagerActivity or PayrollListActivity from
 * its two items. One onClick switches on the view id for all three.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 劳务管理 hub: the labour screens of the ordered labour module.
 */
public class LabourManagerActivity2 extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_manager2);
    }

    @Override
    protected void initUI() {
        // Listeners are attached here by id, so each id must exist in the layout, or findViewById
        // returns null and the call throws.
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.item_attendance).setOnClickListener(this);
        findViewById(R.id.item_payroll).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_attendance:
                startActivity(new Intent(this, AttendManagerActivity.class));
                break;
            case R.id.item_payroll:
                startActivity(new Intent(this, PayrollListActivity.class));
                break;
        }
    }
}
