/*
 * Reuses the claim-payment creation screen to edit an existing reimbursement. initUI fills the
 * inherited form state from the RepayDetailInfo passed in the intent. It also downloads each
 * attached image into the cache directory and preselects the listed approvers and copy recipients.
 * On submit, createGeneral keeps each old value unless the user typed a replacement, createRepay
 * sends the form with the record id to the update path, and dealResult posts a ClaimPaymentEvent
 * and closes the screen. All downloads share the activity's TAG, which onDestroy uses to cancel
 * any that are still running.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.text.TextUtils;

import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.event.ClaimPaymentEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckPersonInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CopyPersonInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RepayDetailInfo;
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UpdateRepayActivity extends CreateClaimPaymentActivity {

    /**
     * Relative path that createRepay passes to the general create presenter.
     */
    private static final String CLAIM_PAYMENT_UPDATE = "/repay/update";

    /**
     * Id of the record being edited, taken from the intent and sent with the request so the update
     * targets that record.
     */
    private String id;

    protected QueryFilePresenter queryFilePresenter;

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("编辑报销");

        // The intent must carry a repayDetail parcelable; without it, the next line throws a
        // NullPointerException.
        RepayDetailInfo repayDetailInfo = getIntent().getParcelableExtra("repayDetail");
        id = repayDetailInfo.getId();
        detail = repayDetailInfo.getDetail();
        // Old values are shown as hints, not as text, so an untouched field reads as empty and
        // createGeneral falls back to the stored value.
        etDetail.setHint(detail);
        tvType.setText(repayDetailInfo.getTypeName());
        typeId = repayDetailInfo.getType();
        amount = repayDetailInfo.getAmount();
        etAmount.setHint(amount);
        payee = repayDetailInfo.getCollectionsUnit();
        etPayee.setHint(payee);
        // Each image is fetched asynchronously, and the list fills as downloads finish, so it
        // follows completion order rather than the attachment order.
        for (FileEntity imageFile : repayDetailInfo.getImageFiles()) {
            String fileUrl = HostConfig2.getFileDownUrl(imageFile.getFileId());
            downFile(fileUrl, imageFile.getFileName());
        }
        for (CheckPersonInfo checkPersonInfo : repayDetailInfo.getApprovalVOList()) {
            SelectReceiverAdapter.PersonItem personItem = new SelectReceiverAdapter.PersonItem();
            personItem.name = checkPersonInfo.getApproverName();
            personItem.id = checkPersonInfo.getApprover();
            personItem.isSelect = true;
            // Existing approvers are added to the inherited list as already selected entries
            // before the adapter is loaded with that list.
            checkPersonList.add(personItem);
        }
        approverAdapter.loadData(checkPersonList);
        for (CopyPersonInfo copyPersonInfo : repayDetailInfo.getParticipantVOList()) {
            SelectReceiverAdapter.PersonItem personItem = new SelectReceiverAdapter.PersonItem();
            personItem.name = copyPersonInfo.getPartUserName();
            personItem.id = copyPersonInfo.getPartUserId();
            personItem.isSelect = true;
            copyPersonList.add(personItem);
        }
        copyToAdapter.loadData(copyPersonList);
    }

    public void downFile(String fileUrl, String filName) {
        // The file is saved under the app cache directory with its original name, so two
        // attachments with the same name write to the same path.
        OkGoHelper.getInstance().downloadFile(fileUrl, TAG, new FileCallback(WindomSiteApp.getApplication().getCacheDir().getAbsolutePath(), filName) {
            @Override
            public void onSuccess(Response<File> response) {
                String filePath = response.body().getAbsolutePath();
                // Each successful download appends one path and reloads the whole list into the
                // adapter.
                imagePaths.add(filePath);
                imageAdapter.loadData(imagePaths);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void createRepay() {
        // Adds the record id to httpParams before posting to the update path.
        httpParams.put("id", id);
        createGeneralPresenter.createGeneral(CLAIM_PAYMENT_UPDATE, httpParams);
    }


    @Override
    protected void createGeneral() {
        // For each field, a typed value replaces the stored one and an empty field keeps it;
        // submission stops with an error only when both are empty. For example, a loaded amount of
        // 120 with a blank field submits 120, while typing 150 submits 150.
        String detailText = etDetail.getText().toString().trim();
        if (!TextUtils.isEmpty(detailText)) {
            detail = detailText;
        }else if (TextUtils.isEmpty(detailText) && TextUtils.isEmpty(detail)){
            showError("请填写报销明细");
            return;
        }
        // The type has no text field here, so only the stored typeId is checked.
        if (TextUtils.isEmpty(typeId)) {
            showError("请填写报销分类");
            return;
        }
        String amountText = etAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(amountText)) {
            amount = amountText;
        }else if (TextUtils.isEmpty(amountText) && TextUtils.isEmpty(amount)){
            showError("请填写报销金额");
            return;
        }
        String payeeText = etPayee.getText().toString().trim();
        if (!TextUtils.isEmpty(payeeText)) {
            payee = payeeText;
        }else if (TextUtils.isEmpty(payeeText) && TextUtils.isEmpty(payee)) {
            showError("请填写收款方");
            return;
        }
        // All four checks passed, so submission continues through the inherited completion step.
        doComplete();
    }

    @Override
    public void dealResult() {
        ToastUtils.showShort("编辑成功");
        ClaimPaymentEvent eventBase = new ClaimPaymentEvent();
        // Broadcasts the change on the default EventBus with flag 2 before closing the screen.
        eventBase.setEventFlag(2);
        EventBus.getDefault().post(eventBase);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with TAG before the base teardown, so pending image downloads
        // stop when the screen closes.
        OkGoHelper.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
