/*
 * Detail screen for a reimbursement the current user submitted, run with applyType 2. Depending on
 * the status it shows edit, withdraw and copy actions. Edit opens UpdateRepayActivity with the
 * loaded detail, withdraw calls the inherited revocation, and copy resubmits the same data as a
 * new record through CreateGeneralPresenter. dealResult posts ClaimPaymentEvent flag 1 and closes
 * the screen, and any ClaimPaymentEvent with flag 2 also closes it. For that it registers on the
 * EventBus in initData and unregisters in onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CreateGeneralContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.event.ClaimPaymentEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckPersonInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CopyPersonInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CreateGeneralPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 报销详情(提起的报销详情)
 */

public class ClaimPaymentSubmitDetailActivity extends ClaimPaymentDetailActivity
        implements CreateGeneralContract.View {

    public static void startActivity(Context context, String applyId) {
        Intent intent = new Intent(context, ClaimPaymentSubmitDetailActivity.class);
        intent.putExtra("id", applyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private CreateGeneralPresenter createGeneralPresenter;

    @Override
    protected void initUI() {
        super.initUI();
        // The action bar is always shown; showUI decides which of its buttons become visible.
        layoutApply.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showUI(int applyStatus) {
        switch (applyStatus) {
            case 1:
                //审批中
                //编辑
                if (canEdit()) {
                    tvApplyEdit.setVisibility(View.VISIBLE);
                }
                //撤回
                tvApplyRevocation.setVisibility(View.VISIBLE);
                tvApplyCopy.setVisibility(View.VISIBLE);
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_checking);
                break;
            case 2:
                //通过
                tvApplyCopy.setVisibility(View.VISIBLE);
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_pass);
                break;
            case 3:
                //被撤回
                tvApplyCopy.setVisibility(View.VISIBLE);
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_revocation);
                break;
            case 4:
                //失败
                tvApplyCopy.setVisibility(View.VISIBLE);
                layoutCheckOpinion.setVisibility(View.VISIBLE);
                showAdviceInfo();
                ivCheckStatus.setImageResource(R.mipmap.ic_oa_check_fail);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false as soon as any approver entry has task status "4", compared as a string; an
     * empty approver list gives true.
     */
    public boolean canEdit() {
        for (CheckPersonInfo checkPersonInfo : repayDetailInfo.getApprovalVOList()) {
            if (TextUtils.equals("4", checkPersonInfo.getTaskStatus())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        // Set before super.initData(); bus registration and the copy presenter follow once it
        // returns.
        applyType = 2;
        super.initData();
        EventBus.getDefault().register(this);
        createGeneralPresenter = new CreateGeneralPresenter(this, OAModel.newInstance());
        addPresenter(createGeneralPresenter);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_apply_edit:
                //编辑
                Intent intent = new Intent(this, UpdateRepayActivity.class);
                intent.putExtra("repayDetail", repayDetailInfo);
                startActivity(intent);
                break;
            case R.id.tv_apply_revocation:
                //撤回
                checkCommonPresenter.revocation(repayDetailInfo.getId());
                break;
            case R.id.tv_apply_copy:
                copyApply();
                break;
            default:
                break;
        }
    }

    private void copyApply() {
        Map<String, Object> params = new HashMap<>();
        // Each FileEntity first gets the current project id written into it, which changes the
        // list entries themselves. All of them are then turned into a JSON array under "file".
        if (!fileEntityList.isEmpty()) {
            for (FileEntity fileEntity : fileEntityList) {
                fileEntity.setProjId(UserManager.getInstance().getProjectId());
            }
            JSONArray array = new JSONArray();
            try {
                for (FileEntity entity : fileEntityList) {
                    JSONObject object = new JSONObject();
                    object.put("fileExt", entity.fileExt);//扩展名
                    object.put("fileId", entity.fileId);//附件ID
                    object.put("fileName", entity.fileName);//附件名称
                    object.put("fileSize", entity.fileSize);//文件大小
                    object.put("type", entity.type);//附件类型
                    object.put("projCode", entity.projCode);//项目编号
                    object.put("projId", entity.projId);//项目ID
                    array.put(object);
                }
                params.put("file", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List<String> approvalIds = new ArrayList<>();
        for (CheckPersonInfo checkPersonInfo : repayDetailInfo.getApprovalVOList()) {
            approvalIds.add(checkPersonInfo.getApprover());
        }
        // "approverIds" is always sent, even when empty, with approvers in list order;
        // "partUserIds" is sent only when there are copy recipients.
        params.put("approverIds", approvalIds);
        if (!repayDetailInfo.getParticipantVOList().isEmpty()) {
            List<String> copyIds = new ArrayList<>();
            for (CopyPersonInfo copyPersonInfo : repayDetailInfo.getParticipantVOList()) {
                copyIds.add(copyPersonInfo.getPartUserId());
            }
            params.put("partUserIds", copyIds);
        }
        // Project and user come from the current session, not from the copied record, so the copy
        // is made under the current user and project.
        params.put("projId", UserManager.getInstance().getProjectId());
        params.put("userId", UserManager.getInstance().getUserAccount());
        params.put("detail", repayDetailInfo.getDetail());
        params.put("type", repayDetailInfo.getType());
        params.put("amount", repayDetailInfo.getAmount());
        params.put("collectionsUnit", repayDetailInfo.getCollectionsUnit());
        createGeneralPresenter.createGeneral("/repay/insert", params);
    }


    @Override
    public void dealResult() {
        // Flag 1 makes ClaimPaymentListActivity reload its type-2 page and move its pager. This
        // screen's own handler ignores flag 1, and finish then closes it.
        ClaimPaymentEvent event = new ClaimPaymentEvent();
        event.setEventFlag(1);
        EventBus.getDefault().post(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClaimPaymentEvent(ClaimPaymentEvent event) {
        switch (event.getEventFlag()) {
            // Flag 2 closes this screen; the list activity reloads its type-2 page on the same
            // flag.
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy(), so the bus no longer holds this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
