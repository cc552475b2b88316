/*
 * Shows a purchase application from the submitter's side by reusing ApplyPurchaseDetailActivity
 * and changing only what differs. It sets applyType before the parent loads data, hides the check
 * layout, and sets the status image for each status code in showUI. The right title text becomes a
 * withdraw action: after the user confirms through DialogUtil, it calls
 * checkCommonPresenter.revocation with the loaded detail's id.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;

public class PurchaseSubmitDetailActivity extends ApplyPurchaseDetailActivity {
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PurchaseSubmitDetailActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets callers start this screen from a non-Activity context such as an
        // application context.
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
        // Set before super.initData() so that any use of applyType during the parent's loading
        // sees 2.
        applyType = 2;
        super.initData();
    }

    @Override
    public void onViewClicked(View view) {
        // The parent handles its own ids first, and tv_right is then also handled here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_right:
                //撤回
                DialogUtil.show(this, "您确认要撤回这条申请吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the id of the detail currently loaded into purchaseDetailInfo, then
                        // closes the dialog.
                        checkCommonPresenter.revocation(purchaseDetailInfo.getId());
                        DialogUtil.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void showUI(int code) {
        switch (code) {
            // Only code 1 changes the right text to the withdraw label. Code 4 also reveals the
            // opinion layout and its advice. Codes outside 1–4 change nothing here.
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
