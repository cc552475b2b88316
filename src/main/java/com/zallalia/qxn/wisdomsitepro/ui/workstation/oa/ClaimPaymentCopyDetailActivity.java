/*
 * Reuses ClaimPaymentDetailActivity to show a claim detail with the check layout hidden. It loads
 * the detail with apply type 3 and maps the record's status code to an icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 抄送我的
 */

public class ClaimPaymentCopyDetailActivity extends ClaimPaymentDetailActivity {

    /**
     * NEW_TASK lets this start from a context that is not an activity; the id extra names the
     * record to load.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ClaimPaymentCopyDetailActivity.class);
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
        // Set before super.initData, which sends String.valueOf(applyType) with the request, so
        // the call uses "3".
        applyType=3;
        super.initData();

    }

    @Override
    protected void showUI(int relStatus) {
        switch (relStatus) {
            case 1:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                //审核中
                break;
            case 2:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_pass);
                //已审核
                break;
            case 3:
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_revocation);
                //撤销
                break;
            case 4:
                layoutCheckOpinion.setVisibility(View.VISIBLE);
                showAdviceInfo();
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_fail);
                //驳回
                break;
            default:
                break;
        }
    }
}
