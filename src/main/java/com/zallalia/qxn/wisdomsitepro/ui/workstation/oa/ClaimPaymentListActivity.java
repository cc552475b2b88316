/*
 * Hosts the reimbursement list screen as three ClaimPaymentListFragment pages, created with types
 * 1, 2 and 3 in that order, and keeps the first two so event handlers can reload them. It listens
 * on the default EventBus for ClaimPaymentEvent and CheckCommonEvent, posted by the detail
 * screens, and refreshes the matching pages. Registration happens in initData and is undone in
 * onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.CheckCommonEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.ClaimPaymentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 报销列表
 */

public class ClaimPaymentListActivity extends OAListActivity {

    private ClaimPaymentListFragment recvFragment;
    private ClaimPaymentListFragment submitFragment;

    @Override
    protected void init() {
        tvTitle.setText("报销");
        recvFragment = (ClaimPaymentListFragment) ClaimPaymentListFragment.newInstance(1);
        fragments.add(recvFragment);
        submitFragment = (ClaimPaymentListFragment) ClaimPaymentListFragment.newInstance(2);
        fragments.add(submitFragment);
        fragments.add(ClaimPaymentListFragment.newInstance(3));
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered only after super.initData() returns; the matching unregister in onDestroy
        // stops the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createOA() {
        startActivity(new Intent(this, CreateClaimPaymentActivity.class));
    }

    @Override
    protected void gotoHelp() {
        OAHelpActivity.startHelpActivity(this, "报销使用流程：", R.mipmap.ic_claim_payment_flow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClaimPaymentEvent(ClaimPaymentEvent event) {
        switch (event.getEventFlag()) {
            case 1:
                //创建报销成功
                submitFragment.refresh();
                // Moves the pager to index 1; in init the second fragment added is submitFragment.
                // With no break, flag 1 then continues into case 2.
                viewPager.setCurrentItem(1);
            case 2:
                submitFragment.refresh();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCommonEvent(CheckCommonEvent event) {
        switch (event.getEventFlag()) {
            case 1:
                recvFragment.refresh();
                //继续执行，同时刷新提交的列表
            case 2:
                // Runs for flag 1, after the type-1 page reload, as well as for flag 2; any other
                // flag reloads nothing.
                submitFragment.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
