/*
 * Leave detail screen for a request the user submitted, reusing the parent's detail loading and
 * adding a withdraw action. initData sets applyType before the parent loads, initUI hides the
 * approval buttons, and showUI sets the status image for each status. A tap on the right-hand text
 * opens a confirmation dialog whose confirm button calls the presenter's revocation with the
 * loaded request id and closes the dialog.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;

/**
 * description 请假详情/撤回
 */
public class LeaveSubmitDetailActivity extends ApplyLeaveDetailActivity {
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, LeaveSubmitDetailActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets callers pass a non-activity Context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();
        layoutCheck.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Set before super.initData so the parent already sees this value when it loads the
        // detail.
        applyType = 2;
        super.initData();
    }

    @Override
    public void onViewClicked(View view) {
        // The parent's click handling runs first; this override only adds the withdraw case.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_right:
                DialogUtil.show(LeaveSubmitDetailActivity.this, "您确认要撤回这条申请吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkCommonPresenter.revocation(leaveDetailInfo.getId());
                        DialogUtil.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void showUI(int status) {
        // Only status 1 changes the right-hand text, status 4 also reveals the opinion section,
        // and any value outside 1 to 4 leaves every view unchanged.
        switch (status) {
            case 1:
                tvRight.setText("撤回");
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                break;
            case 2:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_pass);
                break;
            case 3:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_revocation);
                break;
            case 4:
                layoutCheckOpinion.setVisibility(View.VISIBLE);
                showAdviceInfo();
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_fail);
                break;
        }
    }
}
