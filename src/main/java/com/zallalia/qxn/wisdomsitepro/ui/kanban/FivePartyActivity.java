/*
 * Shows the project's participating units, with one tab per unit type. initUI builds four pages
 * with titles in type order and wires them to a ViewPager and TabLayout. initData asks
 * FivePartyPresenter for the current project's unit list, and showFivePartyList hands each unit to
 * the page at index type − 1. The fragments list links the pager and the data: its order fixes
 * both the tab order and the type mapping.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.FivePartyContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.FivePartyPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment.BuildUnitFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment.ConstructionUnitFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment.DataInterface;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment.SupervisorUnitFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment.SurveyUnitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 五方单位（九牌一图）：one tab per unit type; each unit of the answer goes to the tab of its type
 * (1 建设 2 施工 3 监理 4 勘察).
 */
public class FivePartyActivity extends BaseActivity implements FivePartyContract.View {

    /**
     * Pages indexed by unit type minus one. Each must implement DataInterface, or the cast in
     * showFivePartyList throws.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, kept parallel to fragments.
     */
    private List<String> titles = new ArrayList<>();
    private FivePartyPresenter fivePartyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_party);
    }

    @Override
    protected void initUI() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order in which pages are added is the type mapping, so moving a page here changes
        // which type it receives.
        titles.add("建设单位");
        fragments.add(BuildUnitFragment.newInstance());
        titles.add("施工单位");
        fragments.add(ConstructionUnitFragment.newInstance());
        titles.add("监理单位");
        fragments.add(SupervisorUnitFragment.newInstance());
        titles.add("勘察单位");
        fragments.add(SurveyUnitFragment.newInstance());
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Keeping the other three of the four pages alive off screen lets every page keep its
        // views, so each can take its data while not shown.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // After the activity is recreated, the FragmentManager hands back the fragments it
            // restored rather than the new ones from initUI. Writing them back into fragments
            // makes showFivePartyList update the pages actually on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        addPresenter(fivePartyPresenter = new FivePartyPresenter(this, ProjectModel.newInstance()));
        showProgress("加载中...");
        fivePartyPresenter.getFivePartyList(UserManager.getInstance().getProjectId());
    }

    @Override
    public void showFivePartyList(List<FivePartyInfo> list) {
        // A null list leaves every page as it was.
        if (list == null) {
            return;
        }
        for (FivePartyInfo info : list) {
            // Types outside 1 to 4 are dropped. For example, type 3 goes to index 2, the 监理单位
            // page, and type 5 goes nowhere.
            if (info.type >= 1 && info.type <= fragments.size()) {
                DataInterface page = (DataInterface) fragments.get(info.type - 1);
                // Units are passed in list order, so a page with several units of its type gets
                // both calls for each unit in turn.
                page.updateUIForDetail(info);
                page.showSubData(info);
            }
        }
    }
}
