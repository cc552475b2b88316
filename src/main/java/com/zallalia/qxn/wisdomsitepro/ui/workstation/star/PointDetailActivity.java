/*
 * Shows one person's safe-behavior-star score detail. startActivity packs an action id and a
 * report user id into the intent. initData reads them back under the same keys and asks the
 * presenter for that detail in the current project. The presenter answers through showDetail,
 * which fills the header texts and hands the report list to the adapter. The view fields are set
 * from outside by PointDetailActivity_ViewBinding, so initUI and showDetail rely on them being
 * assigned before they run, and back clicks reach onViewClicked through that binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarPointDetailContract;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarPointDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerReportAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointDetail;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

public class PointDetailActivity extends BaseActivity implements SafeBehaviorStarPointDetailContract.View {

    TextView titleText;
    TextView nameText;
    LinearLayout labelLayout;
    TextView currentPointText;
    TextView lastPointText;
    TextView dangerCountText;
    TextView sureDangerCountText;
    RecyclerView recyclerView;
    TextView jobText;
    TextView departmentText;
    private DangerReportAdapter dangerReportAdapter;

    private SafeBehaviorStarPointDetailPresenter safeBehaviorStarPointDetailPresenter;

    /**
     * The extra keys here must match the ones initData reads; a null id is passed on as is to the
     * presenter request.
     */
    public static void startActivity(Context context, String actionId, String reportUserId) {
        Intent intent = new Intent(context, PointDetailActivity.class);
        intent.putExtra("actionId", actionId);
        intent.putExtra("reportUserId", reportUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no list; showDetail later replaces its data with the reported
        // hazards.
        dangerReportAdapter = new DangerReportAdapter(null);
        recyclerView.setAdapter(dangerReportAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        safeBehaviorStarPointDetailPresenter = new SafeBehaviorStarPointDetailPresenter(this, SafeBehaviorStarModel.newInstance());
        addPresenter(safeBehaviorStarPointDetailPresenter);
        String actionId = getIntent().getStringExtra("actionId");
        String reportUserId = getIntent().getStringExtra("reportUserId");
        // The project id comes from the logged-in user singleton, not the intent; the result
        // arrives later through showDetail.
        safeBehaviorStarPointDetailPresenter.getPointDetail(UserManager.getInstance().getProjectId(), actionId, reportUserId);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showDetail(PointDetail pointDetail) {
        // A null detail leaves every view as initUI set it, so the screen keeps its title and an
        // empty report list.
        if (pointDetail == null) {
            return;
        }
        nameText.setText(pointDetail.getName());
        jobText.setText(pointDetail.getDeptName());
        departmentText.setText(pointDetail.getProDeptName());
        // Each figure is one SpanUtils span: the value, a line break, then a label, styled with a
        // 12 font size and the #999999 colour. For a value of 35 the view shows 35 with the
        // current-activity-points label on the next line.
        currentPointText.setText(new SpanUtils().append(pointDetail.getRewardScore()).append("\n当前活动积分(分)")
                .setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        lastPointText.setText(new SpanUtils().append(pointDetail.getLastRewardScore()).append("\n上次活动积分(分)")
                .setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        dangerCountText.setText(new SpanUtils().append(pointDetail.getReportCount()).append("\n已上报隐患总数(个)")
                .setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        sureDangerCountText.setText(new SpanUtils().append(pointDetail.getOkReportCount()).append("\n已确认隐患数量(个)")
                .setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());

        // The report list replaces whatever the adapter held, so a second showDetail call shows
        // only the new reports.
        dangerReportAdapter.setNewData(pointDetail.getListReport());
    }
}
