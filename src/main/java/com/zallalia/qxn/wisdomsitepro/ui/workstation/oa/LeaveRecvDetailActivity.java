/*
 * Shows a leave application to its approver with applyType 1, who can pass or reject it through
 * checkCommonPresenter. A rejection goes through a dialog, built in initUI, that requires a
 * non-empty reason, while a pass sends no reason. The pass and reject buttons are made visible
 * only when the status is 1 and the application's task status is 3.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;

public class LeaveRecvDetailActivity extends ApplyLeaveDetailActivity {
    /**
     * Created once in initUI and reused for every rejection.
     */
    private Dialog checkFailDialog;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, LeaveRecvDetailActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initDialog();
    }

    @Override
    protected void initData() {
        // Assigned before super.initData() so the parent sees applyType 1 during that call.
        applyType = 1;
        super.initData();

    }

    private void initDialog() {
        checkFailDialog = new Dialog(this, R.style.DialogCommonStyle);
        checkFailDialog.setContentView(R.layout.dialog_claim_payment_type);
        ((TextView) checkFailDialog.findViewById(R.id.tv_claim_payment_type_title))
                .setText("请备注审批不通过意见");
        final EditText etType = (EditText) checkFailDialog.findViewById(R.id.et_dialog_content);
        etType.setHint("请输入意见");
        checkFailDialog.findViewById(R.id.tv_dialog_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFailDialog.dismiss();
                    }
                });
        checkFailDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so whitespace-only input counts as empty and keeps the
                // dialog open with an error.
                String reason = etType.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showError("请输入意见");
                    return;
                }
                // Sends the rejection with the reason, the application id and the current user
                // account, then closes the dialog.
                checkCommonPresenter.check(false, reason,
                        leaveDetailInfo.getId(),
                        UserManager.getInstance().getUserAccount());
                checkFailDialog.dismiss();
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        // The parent handles its own ids first, and the two check buttons are handled only here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_check_pass:
                // Approval passes null as the reason.
                checkCommonPresenter.check(true, null, leaveDetailInfo.getId(),
                        UserManager.getInstance().getUserAccount());
                break;
            case R.id.tv_check_fail:
                checkFailDialog.show();
                break;
        }
    }

    @Override
    protected void showUI(int status) {
        switch (status) {
            case 1:
                // The check buttons appear only for status 1 with task status 3; otherwise status
                // 1 just shows the checking icon.
                if (leaveDetailInfo.getTaskStatus() == 3) {
                    layoutCheck.setVisibility(View.VISIBLE);
                    tvCheckPass.setVisibility(View.VISIBLE);
                    tvCheckFail.setVisibility(View.VISIBLE);
                }
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                break;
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
        }
    }
}
