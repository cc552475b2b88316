/*
 * Shows the hazard ledger as three tabs, each holding a SafeHiddenAccountFragment built with that
 * tab's index as a string. The ViewPager keeps all three pages alive, and the TabLayout takes its
 * labels from the titles list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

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
 * 隐患台账: the hazards found by safety checks, one tab per rectification state.
 */
public class SafeHiddenAccountActivity extends BaseActivity {

    TextView titleText;
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_hidden_account);
    }

    @Override
    protected void initUI() {
        titleText.setText("隐患台账");
        // Reordering the titles changes which status each tab asks for. For example, index 1
        // passes "1" and is labelled "待审核".
        List<String> titles = Arrays.asList("待整改", "待审核", "已合格");
        List<Fragment> fragments = new ArrayList<>();
        // The tab index is the checks' taskStatus.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(SafeHiddenAccountFragment.newInstance(String.valueOf(i)));
        }
        // With three pages, a limit of two keeps every page created while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
