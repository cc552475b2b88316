/*
 * Leave-request list screen with three tab fragments of types 1, 2 and 3, added in that order, so
 * pager page 1 holds the type-2 list. It listens on the default EventBus from initData until
 * onDestroy. Leave and check events refresh the matching lists.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.CheckCommonEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.LeaveOAEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyLeaveListActivity extends OAListActivity {
    /**
     * Only the type-1 and type-2 fragments are kept, because only they are refreshed by events.
     */
    private ApplyLeaveListFragment recvFragment;
    private ApplyLeaveListFragment submitFragment;

    @Override
    protected void init() {
        tvTitle.setText("请假");

        recvFragment = (ApplyLeaveListFragment) ApplyLeaveListFragment.newInstance(1);
        fragments.add(recvFragment);

        submitFragment = (ApplyLeaveListFragment) ApplyLeaveListFragment.newInstance(2);
        fragments.add(submitFragment);

        // The type-3 fragment is added without a reference, so events never refresh it.
        fragments.add(ApplyLeaveListFragment.newInstance(3));
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createOA() {
        startActivity(new Intent(this, CreateLeaveActivity.class));
    }

    @Override
    protected void gotoHelp() {
        OAHelpActivity.startHelpActivity(this, "请假申请使用流程：", R.mipmap.ic_apply_common_flow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveOAEvent(LeaveOAEvent event) {
        // Only flag 1 is handled: it reloads the type-2 list and moves the pager to that tab.
        switch (event.getEventFlag()) {
            case 1:
                submitFragment.refresh();
                // Index 1 is submitFragment, the second fragment added in init.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCommonEvent(CheckCommonEvent event) {
        // Flag 1 reloads both kept lists, flag 2 only the type-2 list, and other flags do nothing.
        switch (event.getEventFlag()) {
            case 1:
                recvFragment.refresh();
                // falls through: the submitted list is refreshed as well
            case 2:
                submitFragment.refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops the bus from calling this activity after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
