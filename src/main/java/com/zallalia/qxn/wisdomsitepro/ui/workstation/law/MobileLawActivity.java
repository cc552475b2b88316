/*
 * Hosts three tabbed pages (device list, real-time enforcement, event list) and an add menu for
 * devices and events. On start it asks the presenter for the current project's organization.
 * showOrganization stores the answer in the presenter's static hashMap, keyed by project id, and
 * the add-device option reads that map to choose between opening the device editor, showing a
 * not-purchased notice, or asking again. The pager adapter reads the fragments and titles lists by
 * position, so both are filled in the same order before the adapter is set.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawOrganizationContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OrganizationInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawOrganizationPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动执法
 */

public class MobileLawActivity extends BaseActivity implements MobileLawOrganizationContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MobileLawOrganizationPresenter mobileLawOrganizationPresenter;

    /**
     * These are parallel lists: index i of fragments is shown under index i of titles. getCount
     * uses titles.size(), so adding a title without a fragment makes getItem fail for that
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_law);
    }

    @Override
    protected void initUI() {
        rightText.setVisibility(View.VISIBLE);
        // The arguments run left, top, right, bottom, so the add icon sits to the right of the
        // text; 0 means no drawable on that side.
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_mobile_law_add, 0);

        titleText.setText("移动执法");

        // Two pages on each side of the current one stay alive, so with three pages every fragment
        // is kept whichever tab is showing.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        mobileLawOrganizationPresenter = new MobileLawOrganizationPresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawOrganizationPresenter);

        titles.add("设备列表");
        titles.add("实时执法");
        titles.add("事件列表");

        fragments.add(DeviceListFragment.newInstance());
        fragments.add(RealTimeEnforcementFragment.newInstance());
        fragments.add(EventListFragment.newInstance());

        // The adapter is set before the tabs are linked, since setupWithViewPager builds its tabs
        // from the adapter's page titles.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));

        // The result arrives later through showOrganization, which caches it for the add-device
        // check.
        mobileLawOrganizationPresenter.getOrganization(UserManager.getInstance().getProjectId());
    }


    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_mobile_law, null);
                WisdomPopupWindow popupWindow = SelectWindowHelper.showTopRightMenu(this, contentView, rightText, -30, 0);

                contentView.findViewById(R.id.tv_add_device).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There are three cases on the cached map. A non-null entry opens the
                        // device editor in mode 1. A key present with a null value shows the
                        // not-purchased toast. No key at all means no answer has been stored yet,
                        // so the request is sent again. For example, if showOrganization stored
                        // null for project 7, containsKey is true and get returns null, so the
                        // toast appears.
                        if (MobileLawOrganizationPresenter.hashMap.get(UserManager.getInstance().getProjectId()) != null) {
                            AddEditDeviceActivity.startActivity(MobileLawActivity.this, 1, null);
                        } else if (MobileLawOrganizationPresenter.hashMap.containsKey(UserManager.getInstance().getProjectId()) && MobileLawOrganizationPresenter.hashMap.get(UserManager.getInstance().getProjectId()) == null) {
                            ToastUtils.showLong("该项目未购买移动执法相关服务，如有需要，请联系管理员");

                        } else {
                            mobileLawOrganizationPresenter.getOrganization(UserManager.getInstance().getProjectId());
                        }
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.tv_add_event).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddEditEventActivity.startActivity(MobileLawActivity.this, 1);

                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void showOrganization(OrganizationInfo organizationInfo) {
        // A null organizationInfo is stored as well; a key present with a null value is what the
        // add-device check reads as a project without the service.
        MobileLawOrganizationPresenter.hashMap.put(UserManager.getInstance().getProjectId(), organizationInfo);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }


}
