/*
 * Loads one payment claim record and displays it. initData registers a RepayDetailPresenter and
 * asks it for the record by id and apply type. The presenter answers through showDetail, which
 * stores the record, passes its id and people lists to showBaseUI, fills the labelled fields and
 * then calls showUI with the status code. showFile and showAdviceInfo both read the stored record,
 * so they depend on showDetail having run first.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.RepayDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RepayDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.RepayDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimPaymentDetailActivity extends BaseDetailActivity implements RepayDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_apply_amount)
    TextView tvApplyAmount;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.iv_check_status)
    ImageView ivCheckStatus;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_apply_content_title)
    TextView tvApplyContentTitle;
    @BindView(R.id.tv_apply_content)
    TextView tvApplyContent;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.rv_apply_image)
    RecyclerView rvApplyImage;
    @BindView(R.id.rv_check_person)
    RecyclerView rvCheckPerson;
    @BindView(R.id.rv_copy_person)
    RecyclerView rvCopyPerson;
    @BindView(R.id.layout_copy_to)
    LinearLayout layoutCopyTo;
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
    @BindView(R.id.tv_apply_edit)
    TextView tvApplyEdit;
    @BindView(R.id.tv_apply_revocation)
    TextView tvApplyRevocation;
    @BindView(R.id.tv_apply_copy)
    TextView tvApplyCopy;
    @BindView(R.id.layout_apply)
    LinearLayout layoutApply;
    @BindView(R.id.tv_check_pass)
    TextView tvCheckPass;
    @BindView(R.id.tv_check_fail)
    TextView tvCheckFail;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;

    /**
     * Created in initData and used there to request the detail.
     */
    private RepayDetailPresenter repayDetailPresenter;
    /**
     * Set by showDetail and null until then.
     */
    protected RepayDetailInfo repayDetailInfo;
    /**
     * Holds a copy of the latest file list for use by subclasses.
     */
    protected List<FileEntity> fileEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_payment_detail);
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData, so the inherited id and applyType are read only once that
        // call returns. A subclass that changes applyType must do so before it calls this method.
        addPresenter(repayDetailPresenter = new RepayDetailPresenter(this, OAModel.newInstance()));
        repayDetailPresenter.getRepayDetail(id,String.valueOf(applyType));
    }

    @Override
    protected void showFile(List<FileEntity> fileList) {
        super.showFile(fileList);
        // Clearing and then calling addAll replaces the list, so a second call does not append
        // duplicates.
        fileEntityList.clear();
        fileEntityList.addAll(fileList);

        // Attaches the files to the stored record, which requires showDetail to have stored one
        // first.
        repayDetailInfo.setImageFiles(fileList);
    }

    @Override
    public void showDetail(RepayDetailInfo info) {
        // Stored before anything else, because showUI may call showAdviceInfo, which reads this
        // field.
        this.repayDetailInfo = info;
        showBaseUI(info.getId(), info.getApprovalVOList(), info.getParticipantVOList());

        // Each line is a plain label followed by its value, with the grey colour applied after the
        // value is appended.
        int color = ContextCompat.getColor(this, R.color.color_grey_808080);
        tvApplyDate.setText(new SpanUtils().append("申请时间：")
                .append(info.getCreateTime()).setForegroundColor(color).create());
        tvApplyAmount.setText(new SpanUtils().append("金额：")
                .append(info.getAmount()).setForegroundColor(color).create());
        tvApplyType.setText(new SpanUtils().append("分类：")
                .append(info.getTypeName()).setForegroundColor(color).create());
        tvApplyPerson.setText(new SpanUtils().append("申请人：")
                .append(info.getCreateUserName()).setForegroundColor(color).create());
        tvApplyContent.setText(info.getDetail());


        // Runs last so that the status handling can rely on the fields above already being filled.
        showUI(info.getRelStatus());

    }

    /**
     * 显示审核人的意见信息
     */
    public void showAdviceInfo() {
        // Reads the stored record, so it must run only after showDetail.
        tvCheckPersonName.setText(repayDetailInfo.getApproverName());
        tvCheckOpinion.setText(repayDetailInfo.getAdvise());
        tvCheckDate.setText(repayDetailInfo.getApproveTime());
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }


}
