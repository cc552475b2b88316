/*
 * Hosts two BaseSafeDiscloseFragment tabs, safety education and technical briefings, in a
 * ViewPager linked to a TabLayout. The right-hand button starts the briefing-add screen for a
 * result. When that result is RESULT_OK, the pager jumps to the briefing tab and that fragment is
 * refreshed through a reference kept from initUI.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 安全教育 hub: the safety education records and the technical briefings (安全技术交底), one tab
 * each; "新增交底" adds a briefing.
 */
public class SafeDiscloseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This request code is the one that onActivityResult matches to recognise a return from the
     * add screen.
     */
    private static final int ADD_CODE = 100;

    private ViewPager viewPager;
    /**
     * Kept so that the result handler can refresh the briefing tab directly without searching the
     * fragment manager for it.
     */
    private BaseSafeDiscloseFragment technologyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_disclose);
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.tv_title)).setText("安全教育");
        TextView rightText = findViewById(R.id.tv_right);
        rightText.setText("新增交底");
        rightText.setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BaseSafeDiscloseFragment.newInstance(BaseSafeDiscloseFragment.TYPE_EDUCATION));
        // The order matters because onActivityResult selects page index 1 as the briefing tab.
        fragments.add(technologyFragment = BaseSafeDiscloseFragment.newInstance(BaseSafeDiscloseFragment.TYPE_TECHNOLOGY));
        // The titles match the fragments by position.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("安全教育", "安全技术交底")));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, SafeTechnologyDiscloseAddActivity.class), ADD_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or any other request code leaves both tabs untouched.
        if (requestCode == ADD_CODE && resultCode == Activity.RESULT_OK) {
            viewPager.setCurrentItem(1);
            technologyFragment.refresh();
        }
    }
}
