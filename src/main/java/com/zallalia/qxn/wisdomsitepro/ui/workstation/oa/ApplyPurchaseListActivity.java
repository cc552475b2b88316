/*
 * Shows purchase applications in three tabs, creating list fragments with types 1, 2 and 3
 * (received, submitted, copied). It refreshes those tabs when EventBus posts purchase or approval
 * events. It registers for events in initData and unregisters in onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.CheckCommonEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.PurchaseOAEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 采购申请列表
 */
public class ApplyPurchaseListActivity extends OAListActivity {

    private ApplyPurchaseListFragment recvFragment;
    private ApplyPurchaseListFragment submitFragment;

    @Override
    protected void init() {
        tvTitle.setText("采购申请");
        // The order of these adds fixes the tab indexes: 0 received, 1 submitted, 2 copied;
        // onPurchaseOAEvent relies on index 1.
        recvFragment = (ApplyPurchaseListFragment) ApplyPurchaseListFragment.newInstance(1);
        fragments.add(recvFragment);
        submitFragment = (ApplyPurchaseListFragment) ApplyPurchaseListFragment.newInstance(2);
        fragments.add(submitFragment);
        fragments.add(ApplyPurchaseListFragment.newInstance(3));
    }

    @Override
    protected void initData() {
        super.initData();
        // Events only arrive after this, so the handlers below assume both fragment fields are
        // already set by init.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createOA() {
        startActivity(new Intent(this, CreatePurchaseActivity.class));
    }

    @Override
    protected void gotoHelp() {
        OAHelpActivity.startHelpActivity(this, "申请使用流程：", R.mipmap.ic_apply_common_flow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseOAEvent(PurchaseOAEvent event) {
        // Flag 1 refreshes the submitted list and switches the pager to that tab; other flags are
        // ignored.
        if (event.getEventFlag() == 1) {
            submitFragment.refresh();
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCommonEvent(CheckCommonEvent event) {
        switch (event.getEventFlag()) {
            case 1:
                // There is no break, so flag 1 refreshes the received list and then falls through
                // to refresh the submitted list too; flag 2 refreshes only the submitted list.
                recvFragment.refresh();
                //下一步的审批列表也需要更新
            case 2:
                submitFragment.refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
