/*
 * List screen for general applications with three ApplyCommonListFragment pages, created with 1, 2
 * and 3 and added to fragments in that order. Between initData and onDestroy it listens on the
 * EventBus. A GeneralEvent with flag 1 reloads the second page and switches to it. A
 * CheckCommonEvent with flag 1 reloads the first two pages, and with flag 2 only the second. The
 * create action opens CreateGeneralActivity, and help shows a flow image.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.CheckCommonEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.GeneralEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyCommonListActivity extends OAListActivity {

    private ApplyCommonListFragment recvFragment;
    private ApplyCommonListFragment submitFragment;

    @Override
    protected void init() {
        tvTitle.setText("通用申请");
        // The cast is needed because the result is stored as an ApplyCommonListFragment so refresh
        // can be called on it later.
        recvFragment = (ApplyCommonListFragment) ApplyCommonListFragment.newInstance(1);
        fragments.add(recvFragment);
        submitFragment = (ApplyCommonListFragment) ApplyCommonListFragment.newInstance(2);
        fragments.add(submitFragment);

        // The third page is not kept in a field, so no event handler here refreshes it.
        fragments.add(ApplyCommonListFragment.newInstance(3));
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createOA() {
        startActivity(new Intent(this, CreateGeneralActivity.class));
    }

    @Override
    protected void gotoHelp() {
        OAHelpActivity.startHelpActivity(this, "申请使用流程：", R.mipmap.ic_apply_common_flow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeneralEvent(GeneralEvent event) {
        switch (event.getEventFlag()) {
            case 1: {
                submitFragment.refresh();
                // Index 1 is submitFragment's position in fragments, the page that was just
                // reloaded.
                viewPager.setCurrentItem(1);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCommonEvent(CheckCommonEvent event) {
        // Flags other than 1 and 2 are ignored, in the same way as flags other than 1 in
        // onGeneralEvent.
        switch (event.getEventFlag()) {
            case 1: {
                recvFragment.refresh();
                submitFragment.refresh();
            }
            break;
            case 2: {
                submitFragment.refresh();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // This matches the registration in initData and must run on every destroy, because a
        // registered subscriber stays reachable from the EventBus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
