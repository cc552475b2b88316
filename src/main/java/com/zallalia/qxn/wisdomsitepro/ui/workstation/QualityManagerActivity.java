/*
 * Menu screen that opens the quality module's screens. initUI makes the activity the click
 * listener of the back button and four items, and onClick maps each view id to one destination.
 * Inspection and mixed-soil screens are opened with a plain Intent. The check list and log screens
 * are started through their own startActivity helpers with a TYPE_QUALITY argument, because those
 * same classes also take other type constants.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.quality.BaseQualityInforOfMixedSoilActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.quality.QualityInspectionListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.CheckListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeQualityLogActivity;

/**
 * 质量管理 hub: the quality screens of the ordered quality module.
 */
public class QualityManagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_manager);
    }

    @Override
    protected void initUI() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.item_quality_inspection).setOnClickListener(this);
        findViewById(R.id.item_quality_check).setOnClickListener(this);
        findViewById(R.id.item_quality_log).setOnClickListener(this);
        findViewById(R.id.item_mixed_soil).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case here are ignored, so a new item needs both a listener in initUI and a
        // case below.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_quality_inspection:
                startActivity(new Intent(this, QualityInspectionListActivity.class));
                break;
            case R.id.item_quality_check:
                // The shared check list screen is told which kind of list to show only through
                // this type argument.
                CheckListActivity.startActivity(this, CheckListActivity.TYPE_QUALITY);
                break;
            case R.id.item_quality_log:
                SafeQualityLogActivity.startActivity(this, SafeQualityLogActivity.TYPE_QUALITY);
                break;
            case R.id.item_mixed_soil:
                startActivity(new Intent(this, BaseQualityInforOfMixedSoilActivity.class));
                break;
        }
    }
}
