/*
 * Detail screen for a reimbursement that reaches the current user for approval; it sets applyType
 * 1 and adds pass and fail actions on top of ClaimPaymentDetailActivity. Pass sends an approval
 * with no remark straight away. Fail opens a dialog, built once in initUI, that requires a
 * non-empty opinion before sending a rejection. Both go through the inherited checkCommonPresenter
 * with the loaded detail's id and the current user's account.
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

/**
 * 描述： 报销详情
 */

public class ClaimPaymentReceiveDetailActivity extends ClaimPaymentDetailActivity{


    public static void startActivity(Context context, String applyId) {
        Intent intent = new Intent(context, ClaimPaymentReceiveDetailActivity.class);
        intent.putExtra("id", applyId);
        // NEW_TASK lets callers holding a non-Activity Context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Dialog checkFailDialog;

    @Override
    protected void initUI() {
        super.initUI();
        initDialog();
    }

    @Override
    protected void initData() {
        // Assigned before super.initData(), so the value is set for the whole of that call.
        applyType=1;
        super.initData();

    }


    private void initDialog() {
        checkFailDialog = new Dialog(this, R.style.DialogCommonStyle);
        checkFailDialog.setContentView(R.layout.dialog_claim_payment_type);
        TextView tvTitle = (TextView) checkFailDialog.findViewById(R.id.tv_claim_payment_type_title);
        tvTitle.setText("请备注审批不通过意见");
        final EditText etType = (EditText) checkFailDialog.findViewById(R.id.et_dialog_content);
        etType.setHint("请输入意见");
        checkFailDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFailDialog.dismiss();
            }
        });
        checkFailDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so an opinion of only spaces counts as empty: the error
                // shows and the dialog stays open.
                String content = etType.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showError("请输入意见");
                } else {
                    // Reads repayDetailInfo at tap time, so it depends on the detail having
                    // loaded.
                    checkCommonPresenter.check(false, content, repayDetailInfo.getId(), UserManager.getInstance().getUserAccount());
                    checkFailDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void showUI(int applyStatus) {
        switch (applyStatus) {
            case 1:
                // Pass and fail buttons are made visible only while the status is 1 and the task
                // status is 3; in every other case they keep the visibility they already had.
                if(repayDetailInfo.getTaskStatus()==3){
                    tvCheckPass.setVisibility(View.VISIBLE);
                    tvCheckFail.setVisibility(View.VISIBLE);
                    layoutCheck.setVisibility(View.VISIBLE);
                }
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                break;
            case 2:
                //审批通过
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_pass);
                break;
            case 3:
                //被撤回
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_revocation);
                break;
            case 4:
                //审批失败
                layoutCheckOpinion.setVisibility(View.VISIBLE);
                showAdviceInfo();
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_fail);
                break;
            default:
                break;
        }
    }


    @Override
    public void onViewClicked(View view) {
        // The base handler runs first; this override only adds the two approval buttons.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_check_pass:
                //审批通过
                checkCommonPresenter.check(true, null, repayDetailInfo.getId(), UserManager.getInstance().getUserAccount());
                break;
            case R.id.tv_check_fail:
                //审批失败
                checkFailDialog.show();
                break;
            default:
                break;
        }
    }



}
