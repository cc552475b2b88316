/*
 * Shows one reported safety hazard, opened through startActivity with the hazard id as an extra.
 * initUI sets the static text and the four-column image grid. initData creates the presenter,
 * reads the id and asks for the detail within the current project, and the presenter answers
 * through showDangerDetail. That callback fills the text fields and images. It then uses the
 * review status, the inspection flag and the operation right to decide which sections and buttons
 * are visible. Clicks on back, edit and the inspection progress link reach onViewClicked through
 * the binding class.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.ui.widget.DividerGridItemDecoration;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarDangerContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarDangerDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerDetail;
import com.zallalia.qxn.wisdomsitepro.utils.H5Helper;

public class DangerDetailActivity extends BaseActivity implements SafeBehaviorStarDangerContract.View {

    TextView titleText;
    TextView rightText;
    TextView activityNameText;
    TextView reporterText;
    TextView reportTimeText;
    TextView dangerLevelText;
    //隐患类别
    TextView dangerCategoryText;
    TextView dangerTypeText;
    TextView dangerProjectText;
    TextView dangerContentText;
    TextView remarkText;
    RecyclerView imagesRV;
    TextView reviewStateText;
    TextView rewardPointText;
    TextView reviewPersonText;
    TextView reviewDateText;
    TextView sendInspectText;
    TextView seeInspectProgressText;
    LinearLayout dangerLayout;

    private String id;
    private ShowImageAdapter adapter;
    private SafeBehaviorStarDangerDetailPresenter detailPresenter;
    private boolean canEdit = false;

    private InspectionListInfo checkInfo;

    /**
     * The id stored under key "id" is what initData reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, DangerDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danger_detail);

    }

    @Override
    protected void initUI() {
        titleText.setText("详情");
        rightText.setText("编辑");
        // The edit button and the progress link start hidden, and only showDangerDetail can reveal
        // them, so neither can be clicked before checkInfo is set.
        rightText.setVisibility(View.GONE);
        seeInspectProgressText.setVisibility(View.GONE);
        // Four images per row; nested scrolling is turned off so the grid moves with the page
        // instead of scrolling on its own.
        imagesRV.setLayoutManager(new GridLayoutManager(this, 4));
        imagesRV.addItemDecoration(new DividerGridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)));
        adapter = new ShowImageAdapter(this);
        imagesRV.setAdapter(adapter);
        imagesRV.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        detailPresenter = new SafeBehaviorStarDangerDetailPresenter(this, SafeBehaviorStarModel.newInstance());
        addPresenter(detailPresenter);
        id = getIntent().getStringExtra("id");
        // The request combines the project id held by UserManager with the hazard id from the
        // intent.
        detailPresenter.getDangerDetail(UserManager.getInstance().getProjectId(),id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the review screen for the same hazard id.
                DangerReviewActivity.startActivity(this, id);
                break;
            case R.id.tv_see_inspect_progress:
                // Uses the checkInfo saved by showDangerDetail; the link is visible only after
                // that method has run.
                H5Helper.toInspectionDetail(this,checkInfo,"2");
                break;
        }
    }
    @Override
    public void showDangerDetail(DangerDetail detail) {
        // A null detail shows an error and leaves every field with its previous content.
        if(detail == null){
            showError("获取数据为空");
            return;
        }
        checkInfo = detail.getCheckInfo();

        activityNameText.setText("所属活动：" + detail.getActionName());
        reporterText.setText("上报人：" + detail.getReportName());
        reportTimeText.setText("上报时间：" + detail.getReportTime());

        dangerLevelText.setText("隐患级别：" + detail.getHiddenDangerLevel());
        dangerCategoryText.setText("隐患类别：" + detail.getHiddenDangerCategory());
        dangerTypeText.setText("隐患类型：" + detail.getHiddenDangerType());
        dangerProjectText.setText("隐患项目：" + detail.getProject());
        dangerContentText.setText("隐患内容：" + detail.getContent());
        remarkText.setText("备注：" + detail.getRemark());

        adapter.loadData(detail.getFile());

        rewardPointText.setText("奖励积分：" + detail.getRewardScore() + "分");

        // Reviewer name followed by the role in brackets, as in name(role).
        reviewPersonText.setText("审核人员：" + detail.getVerifyUser() + "(" + detail.getRoleName() + ")");
        reviewDateText.setText("审核时间：" + detail.getVerifyTime());


        // Visibility depends on three numbers. The inspection flag is applied first and the review
        // status block after it, so status 2 hides the progress link even when the flag is
        // non-zero.
        int verify_status = detail.getVerifyStatus();
        int isCheck = detail.getIsCheck();
        int operation = detail.getOperationAuthority();
        if(isCheck == 0){ //是否下发安全巡检，0否
            sendInspectText.setText("是否下发至安全巡检：否");
            seeInspectProgressText.setVisibility(View.GONE);
        }else{
            sendInspectText.setText("是否下发至安全巡检：是");
            seeInspectProgressText.setVisibility(View.VISIBLE);
        }

        // Status 1 hides the hazard section, 2 shows it without the reward, dispatch and progress
        // lines, and 3 shows it in full. Any other value changes neither the state text nor the
        // section's visibility.
        if (verify_status == 1) {
            reviewStateText.setText("审核状态：待确认");
            dangerLayout.setVisibility(View.GONE);
        } else if (verify_status == 2) {
            reviewStateText.setText("审核状态：非隐患");
            dangerLayout.setVisibility(View.VISIBLE);
            rewardPointText.setVisibility(View.GONE);
            sendInspectText.setVisibility(View.GONE);
            seeInspectProgressText.setVisibility(View.GONE);
        } else if(verify_status == 3){
            dangerLayout.setVisibility(View.VISIBLE);
            reviewStateText.setText("审核状态：隐患");
        }

        //1可编辑
        if(operation == 1){
            // With edit right 1, the edit button appears for a non-hazard (status 2) or an
            // undispatched hazard (status 3 with flag 0). For example, status 3 with flag 1 keeps
            // edit hidden while the progress link shows.
            if((verify_status == 3 && isCheck == 0) || verify_status == 2){
                rightText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showVerifyDangerSuccess() {

    }


}
