/*
 * Hosts SafetyQualityChartFragment in a container under a back button that closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.SafetyQualityChartFragment;

/**
 * 安全统计: the project's safety and quality trend chart.
 */
public class SafeStatisticsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_statistics);
    }

    @Override
    protected void initUI() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        // After recreation the fragment manager restores the chart it already holds, so adding
        // only when the container is empty keeps a single chart.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, SafetyQualityChartFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
