/*
 * Detail screen for a general application the current user submitted. It sets applyType to 2 and
 * hides the approval buttons. While the application is pending it labels the right title button
 * "撤回", and clicking that button asks for confirmation before calling revocation on the presenter.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;

public class ApplyCommonSubmitDetailActivity extends ApplyCommonDetailActivity {

    public static void startActivity(Context context, String applyId) {
        Intent intent = new Intent(context, ApplyCommonSubmitDetailActivity.class);
        intent.putExtra("id", applyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The submitter does not approve their own application, so the whole check layout is
        // hidden after the base builds it.
        layoutCheck.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Assigned before super.initData() so base initialisation sees type 2.
        applyType = 2;
        super.initData();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.tv_right) {
            DialogUtil.show(this, "您确认要撤回这条申请吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The revocation request is issued first, and then the shared confirmation
                    // dialog is dismissed.
                    checkCommonPresenter.revocation(generalDetailInfo.getId());
                    DialogUtil.dismiss();
                }
            });
        }
    }

    @Override
    protected void showUI(int relStatus) {
        switch (relStatus) {
            case 1:
                // Only the pending status (1) gives the right button the "撤回" label.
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
            default:
                break;
        }
    }
}
