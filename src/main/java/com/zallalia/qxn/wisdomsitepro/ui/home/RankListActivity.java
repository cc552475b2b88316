/*
 * Shows two product rankings in a tabbed pager. initUI sets the title and builds one
 * RankListFragment per tab, with tab titles taken from tabTitle. Each fragment loads its own data,
 * so initData does nothing. The back button finishes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankListActivity extends BaseActivity {


    TextView tvTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in page order: the first matches the NEAR_DATE_TYPE fragment and the second the
     * ORDER_TYPE fragment, so changing one list means changing the other.
     */
    private List<String> tabTitle = new ArrayList<>(Arrays.asList("最新上线", "订购排行榜"));

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_tab_view_pager);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("排行榜");
        setViewPager();
    }

    @Override
    protected void initData() {

    }

    /**
     * Appends to fragments, so it must run only once per activity; initUI is its only caller.
     */
    private void setViewPager() {
        fragments.add(RankListFragment.newInstance(RankListFragment.NEAR_DATE_TYPE));
        fragments.add(RankListFragment.newInstance(RankListFragment.ORDER_TYPE));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitle));
        // The tab strip is attached after the pager has its adapter, so the tabs can be built from
        // it.
        tabLayout.setViewPager(viewPager);
    }

    public void onViewClicked() {
        finish();
    }
}
