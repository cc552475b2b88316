/*
 * Shows a leave application's details. initData registers a LeaveDetailPresenter and requests the
 * details using the inherited id and applyType. showDetail stores the result, passes the approval
 * and participant lists to showBaseUI, fills the text fields, and finally calls showUI with
 * relStatus. The back button is the only click handled here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LeaveDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LeaveDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.LeaveDetailPresenter;

public class ApplyLeaveDetailActivity extends BaseDetailActivity implements LeaveDetailContract.View {

    ImageView ivBack;
    TextView tvRight;
    TextView tvCheckPersonName;
    ImageView ivCheckStatus;
    TextView tvCheckOpinion;
    TextView tvApplyDate;
    TextView tvApplyPerson;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvApplyLeav;
    TextView tvApplyReason;
    TextView tvApplyDateTitle;
    TextView tvApplyPersonTitle;
    TextView tvStartTimeTitle;
    TextView tvEndTimeTitle;
    TextView tvApplyLeaveTitle;
    TextView tvApplyReasonTitle;
    TextView tvOpinionTitle;
    ImageView ivCheckPersonAvatar;
    LinearLayout layoutCheck;
    TextView tvCheckDate;
    TextView tvCheckPass;
    TextView tvCheckFail;
    RelativeLayout layoutCheckOpinion;

    /**
     * Stays null until showDetail runs; showAdviceInfo reads it, so it must not be called before
     * the details arrive.
     */
    protected LeaveDetailInfo leaveDetailInfo;

    private LeaveDetailPresenter leaveDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave_detail);
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is registered through addPresenter, and the request goes out immediately
        // with applyType sent as a string.
        addPresenter(leaveDetailPresenter = new LeaveDetailPresenter(this, OAModel.newInstance()));
        leaveDetailPresenter.getLeaveDetail(id, String.valueOf(applyType));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void showAdviceInfo() {
        // Fills the opinion block from the stored leave details; calling it before showDetail
        // dereferences null.
        tvCheckPersonName.setText(leaveDetailInfo.getApproverName());
        tvCheckOpinion.setText(leaveDetailInfo.getAdvise());
        tvCheckDate.setText(leaveDetailInfo.getApproveTime());
    }

    @Override
    public void showDetail(LeaveDetailInfo detailInfo) {
        // The details are stored first so that showUI overrides can call showAdviceInfo.
        this.leaveDetailInfo = detailInfo;
        showBaseUI(detailInfo.getId(), detailInfo.getApprovalVOS(), detailInfo.getParticipantVOS());
        tvApplyDate.setText(detailInfo.getCreateTime());
        tvApplyPerson.setText(detailInfo.getCreateUserName());
        tvStartTime.setText(detailInfo.getStartTime());
        tvEndTime.setText(detailInfo.getEndTime());
        tvApplyLeav.setText(detailInfo.getTypeName());
        tvApplyReason.setText(detailInfo.getReason());

        // showUI runs last so status-specific changes apply after every field is filled.
        showUI(detailInfo.getRelStatus());
    }
}
