/*
 * Opens a purchase request read-only. It hides the approval bar after the base builds the UI, sets
 * applyType to 3 before the base loads data, and turns the status code into a status icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Read-only purchase request detail for a copied user (applyType 3); the approval bar stays
 * hidden.
 */
public class PurchaseCopyDetailActivity extends ApplyPurchaseDetailActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the application,
     * start this screen.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PurchaseCopyDetailActivity.class);
        intent.putExtra("id", id);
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
        // Set before super.initData() so anything the base does there already sees 3.
        applyType = 3;
        super.initData();
    }

    @Override
    protected void showUI(int relStatus) {
        // Codes 1 to 4 each pick an icon, and any other code leaves the icon as it is; only code 4
        // also shows the opinion block and its advice.
        switch (relStatus) {
            case 1:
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
