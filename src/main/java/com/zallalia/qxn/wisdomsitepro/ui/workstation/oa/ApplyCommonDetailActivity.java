/*
 * Shows one general application. initData creates a GeneralDetailPresenter and requests the detail
 * for id and applyType, and the presenter answers through showDetail. showDetail stores the reply,
 * passes its approver and participant lists to showBaseUI, fills the text fields, and then calls
 * showUI with the status so subclasses can choose the badge. showAdviceInfo fills the approval
 * opinion from the stored reply, so it works only after showDetail has run.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.GeneralDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.GeneralDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.GeneralDetailPresenter;

public class ApplyCommonDetailActivity extends BaseDetailActivity implements GeneralDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_apply_date_title)
    TextView tvApplyDateTitle;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_apply_person_title)
    TextView tvApplyPersonTitle;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.iv_check_status)
    ImageView ivCheckStatus;
    @BindView(R.id.tv_title_tips)
    TextView tvTitleTips;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content_detail)
    TextView tvContentDetail;
    @BindView(R.id.rv_check_person)
    RecyclerView rvCheckPerson;
    @BindView(R.id.rv_copy_person)
    RecyclerView rvCopyPerson;
    @BindView(R.id.tv_opinion_title)
    TextView tvOpinionTitle;
    @BindView(R.id.iv_check_person_avatar)
    ImageView ivCheckPersonAvatar;
    @BindView(R.id.tv_check_person_name)
    TextView tvCheckPersonName;
    @BindView(R.id.tv_check_opinion)
    TextView tvCheckOpinion;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.layout_check_opinion)
    RelativeLayout layoutCheckOpinion;
    @BindView(R.id.tv_check_pass)
    TextView tvCheckPass;
    @BindView(R.id.tv_check_fail)
    TextView tvCheckFail;
    @BindView(R.id.tv_check_deliver)
    TextView tvCheckDeliver;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;

    /**
     * Protected so that subclasses can reach the presenter and the last reply.
     */
    protected GeneralDetailPresenter generalDetailPresenter;
    protected GeneralDetailInfo generalDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_common_detail);
    }

    @Override
    protected void initData() {
        // The superclass step runs first; subclasses set applyType before calling this method,
        // because its value is read just below.
        super.initData();
        generalDetailPresenter = new GeneralDetailPresenter(this, OAModel.newInstance());
        addPresenter(generalDetailPresenter);

        // applyType is an int here but is sent as text, for example 3 becomes "3".
        generalDetailPresenter.getGeneralDetail(id, String.valueOf(applyType));
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked( View view) {
        // Only iv_back is handled; a tap on tv_right reaches this method and does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showDetail(GeneralDetailInfo info) {
        // Stored before showUI runs, because a subclass's showUI may call showAdviceInfo, which
        // reads this field.
        generalDetailInfo = info;
        showBaseUI(info.getId(), info.getApprovalVOList(), info.getParticipantVOList());
        tvApplyDate.setText(info.getCreateTime());
        tvApplyPerson.setText(info.getCreateUserName());
        tvTitleContent.setText(info.getName());
        tvContentDetail.setText(info.getContent());

        showUI(info.getRelStatus());

    }

    /**
     * Throws if called before showDetail, while generalDetailInfo is still null.
     */
    public void showAdviceInfo(){

        tvCheckPersonName.setText(generalDetailInfo.getApproverName());
        tvCheckOpinion.setText(generalDetailInfo.getAdvise());
        tvCheckDate.setText(generalDetailInfo.getApproveTime());
    }
}
