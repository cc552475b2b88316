/*
 * Shows a leave application in the copy-recipient role. It reuses the parent detail screen with
 * applyType 3, hides the check layout and maps the status code to a status icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;

public class LeaveCopyDetailActivity extends ApplyLeaveDetailActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller without an Activity context start this screen.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, LeaveCopyDetailActivity.class);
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
        // Set before super.initData() so that anything the parent does with applyType during that
        // call already sees 3.
        applyType = 3;
        super.initData();
    }

    @Override
    protected void showUI(int status) {
        // Status 4 also reveals the opinion layout and fills it via showAdviceInfo; codes other
        // than 1 to 4 leave the icon unchanged.
        switch (status) {
            case 2:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_pass);
                break;
            case 3:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_revocation);//拿回
                break;
            case 4:
                layoutCheckOpinion.setVisibility(View.VISIBLE);
                showAdviceInfo();
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_fail);
                break;
            case 1:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                break;
        }
    }
}
