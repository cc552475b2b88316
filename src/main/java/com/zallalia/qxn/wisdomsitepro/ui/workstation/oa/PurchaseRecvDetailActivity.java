/*
 * Shows a purchase request to its approver. It sets applyType 1 before the base loads data, builds
 * one reject dialog in initUI, and sends each decision through checkCommonPresenter with the
 * request id and the signed-in account. Pass goes straight to the presenter, and reject goes
 * through the dialog. Hand-on opens a person picker, whose result comes back through
 * onActivityResult as a deliver call. showUI decides from the status code and the task status
 * which actions appear.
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
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;

import java.util.ArrayList;

/**
 * Purchase request detail for the approver (applyType 1), who can pass it, reject it with an
 * opinion or hand it on to another person.
 */
public class PurchaseRecvDetailActivity extends ApplyPurchaseDetailActivity {

    /**
     * Matched in onActivityResult to tell the hand-on picker's result apart from other results.
     */
    private static final int REQUEST_SELECT_RECIEVER_CODE = 100;

    /**
     * Built once and reused, so onViewClicked only has to show it; the same EditText keeps earlier
     * text between showings.
     */
    private Dialog checkFailDialog;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PurchaseRecvDetailActivity.class);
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
        // Set before super.initData() so anything the base does there already sees 1.
        applyType = 1;
        super.initData();
    }

    private void initDialog() {
        checkFailDialog = new Dialog(this, R.style.DialogCommonStyle);
        checkFailDialog.setContentView(R.layout.dialog_claim_payment_type);
        ((TextView) checkFailDialog.findViewById(R.id.tv_claim_payment_type_title)).setText("请备注审批不通过意见");
        final EditText contentEdit = (EditText) checkFailDialog.findViewById(R.id.et_dialog_content);
        contentEdit.setHint("请输入意见");
        checkFailDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFailDialog.dismiss();
            }
        });
        checkFailDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opinion is trimmed, so whitespace alone counts as empty; the error then
                // shows and the dialog stays open for another try.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showError("请输入意见");
                    return;
                }
                // A reject carries the opinion text, while the pass call sends null in its place.
                checkCommonPresenter.check(false, content, purchaseDetailInfo.getId(),
                        UserManager.getInstance().getUserAccount());
                checkFailDialog.dismiss();
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        // super runs first for every click; this switch then acts on the three approval buttons
        // and ignores any other id.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_check_pass:
                checkCommonPresenter.check(true, null, purchaseDetailInfo.getId(),
                        UserManager.getInstance().getUserAccount());
                break;
            case R.id.tv_check_fail:
                checkFailDialog.show();
                break;
            case R.id.tv_check_deliver:
                // 转交
                SelectReceiverActivity.startActivity(this, "选择转交人员", false,
                        4, REQUEST_SELECT_RECIEVER_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the hand-on request is used here; a cancelled pick or any other
        // request goes to the base.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_RECIEVER_CODE) {
            // The picker returns the chosen people under "extra_result".
            ArrayList<SelectReceiverAdapter.PersonItem> userList = data.getParcelableArrayListExtra("extra_result");
            // Only the first selected person receives the request.
            String deliverId = userList.get(0).id;
            // The request passes to the chosen person's id, with the current account as the one
            // handing it on.
            checkCommonPresenter.deliver(deliverId, purchaseDetailInfo.getId(),
                    UserManager.getInstance().getUserAccount());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void showUI(int relStatus) {
        // Status 1 may show the action bar; 2 to 4 only set the icon, with 4 also showing the
        // rejection opinion; any other code changes nothing.
        switch (relStatus) {
            case 1:
                // The actions show only while the request waits for this approver.
                if (purchaseDetailInfo.getTaskStatus() == 3) {
                    layoutCheck.setVisibility(View.VISIBLE);
                    tvCheckPass.setVisibility(View.VISIBLE);
                    tvCheckFail.setVisibility(View.VISIBLE);
                    tvCheckDeliver.setVisibility(View.VISIBLE);
                }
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
