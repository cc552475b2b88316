/*
 * Hosts the report list as two swipeable tabs, "我收到的" (received) and "我提交的" (submitted), each
 * backed by a ReportListFragment. initData builds the fragments in the same order as the titles,
 * gives both to the pager adapter, and then attaches the tab strip to the pager. onViewClicked
 * handles closing the screen, creating a new report and opening the help screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 汇报界面
 */
public class ReportListActivity extends BaseActivity {
    TextView titleText;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are matched to fragments by position, so this order must follow the order of the
     * fragments added in initData.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("我收到的", "我提交的"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("汇报");
    }

    @Override
    protected void initData() {
        // The first fragment goes with the first title and the second fragment with the second.
        fragments.add(ReportListFragment.newInstance(3));
        fragments.add(ReportListFragment.newInstance(2));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Attached after the adapter is set, so the tab strip can read the page titles from it.
        tabLayout.setViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, CreateReportActivity.class));
                break;
            case R.id.iv_help:
                OAHelpActivity.startHelpActivity(this, "帮助说明："
                        , R.mipmap.bg_oa_report_help_flow);
                break;
        }
    }
}
