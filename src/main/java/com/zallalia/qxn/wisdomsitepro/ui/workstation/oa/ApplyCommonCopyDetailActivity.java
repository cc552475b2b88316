/*
 * Detail screen that reuses ApplyCommonDetailActivity's loading and layout but requests
 * application type 3, hides the layoutCheck action bar, and maps the returned status to a badge
 * icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyCommonCopyDetailActivity extends ApplyCommonDetailActivity {

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ApplyCommonCopyDetailActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Hidden after super.initUI has set up the shared layout.
        layoutCheck.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // This must come before super.initData, which sends applyType with the detail request.
        applyType = 3;
        super.initData();
    }

    @Override
    protected void showUI(int status) {
        // Only status 4 opens the opinion panel and fills it through showAdviceInfo, which reads
        // the generalDetailInfo stored by showDetail before it calls showUI. Any value outside 1
        // to 4 leaves the badge unchanged.
        switch (status) {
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
