/*
 * Hosts the safe-behavior-star screen as three tabs over a ViewPager: activity list, hazard list
 * and points statistics. initData fills parallel title and fragment lists, which the inner pager
 * adapter reads by position, then links the tab strip to the pager. The title-bar right button
 * opens AddDangerActivity and the back button closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全行为之星列表界面
 */
public class SafeBehaviorStarListActivity extends BaseActivity {
    TextView titleText;
    TextView rightText;
    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * fragments and titles are parallel, so entry i of each belongs to the same tab; both must be
     * filled in the same order and to the same count.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_behavior_star_list);
    }

    @Override
    protected void initUI() {
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_safe_behavior_add, 0);
        titleText.setText("安全行为之星");
    }

    @Override
    protected void initData() {
        titles.add("活动列表");
        titles.add("隐患列表");
        titles.add("积分统计");

        fragments.add(ActivityListFragment.newInstance());
        fragments.add(DangerListFragment.newInstance());
        fragments.add(PointListFragment.newInstance());

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps all three tabs' fragments attached, since any page
        // is at most two positions from the others.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener
                (viewpager));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(SafeBehaviorStarListActivity.this, AddDangerActivity.class));
                break;
            default:
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; the pager adapter asks for it only when no fragment
            // exists yet for that position.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // The count follows titles, so a title without a matching fragment would make getItem
            // fail.
            return titles.size();
        }
    }
}
