package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeInspectionListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.SafeBehaviorStarListActivity;

/**
 * 安全管理 hub: the safety screens of the ordered safety module.
 */
public class SafeManagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_manager);
    }

    @Override
    protected void initUI() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.item_safe_inspection).setOnClickListener(this);
        findViewById(R.id.item_safe_behavior_star).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_safe_inspection:
                startActivity(new Intent(this, SafeInspectionListActivity.class));
                break;
            case R.id.item_safe_behavior_star:
                startActivity(new Intent(this, SafeBehaviorStarListActivity.class));
                break;
        }
    }
}
