/*
 * Shows the project's safety officers as tabs over a ViewPager, with one page per department plus
 * a leading "全部" page. initData asks AuthorityPresenter for the project's department list.
 * showDeptTeamList then builds the titles and SafeSystemPeopleFragment pages from the answer and
 * binds them to the TabLayout.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AuthorityPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全体系: the project's safety officers, all of them in the first tab and then one tab per
 * department.
 */
public class SafeSystemActivity extends BaseActivity implements AuthorityContract.View {

    TextView tvTitle;
    TabLayout tabLayout;
    ViewPager viewpager;

    private AuthorityPresenter authorityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_system);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("安全体系");
        // No action sits behind the right title button here.
        findViewById(R.id.tv_right).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addPresenter(authorityPresenter = new AuthorityPresenter(this, AuthorityModel.newInstance()));
        // showDeptTeamList builds the tabs only once this request answers, so the pager has no
        // adapter until then.
        authorityPresenter.getDeptTeamList(UserManager.getInstance().getProjectId(), true);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showDeptTeamList(List<DeptTeamInfo> deptTeams) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The "全部" page comes first even when deptTeams is null or empty, so the pager always has
        // at least one page.
        titles.add("全部");
        fragments.add(SafeSystemPeopleFragment.newInstance(""));
        if (deptTeams != null) {
            // titles and fragments grow together, keeping tab i bound to page i; two departments
            // give three tabs.
            for (DeptTeamInfo dept : deptTeams) {
                titles.add(dept.getName());
                fragments.add(SafeSystemPeopleFragment.newInstance(dept.getId()));
            }
        }
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Runs after setAdapter so the tabs are created from the adapter's titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void showTeamLeader(TeamLeader teamLeader) {
    }
}
