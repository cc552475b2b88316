/*
 * Screen that hosts SafeFragment in fl_container and handles only the back button itself; all
 * other navigation comes from the fragment.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.os.Bundle;
import android.view.View;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeFragment;

/**
 * 安全管理 hub of the ordered safety module: shows SafeFragment, whose tiles open the safety
 * screens.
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
        // The fragment is added only while the container is empty, so after recreation the
        // restored SafeFragment is kept instead of a second copy being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, SafeFragment.newInstance())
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
