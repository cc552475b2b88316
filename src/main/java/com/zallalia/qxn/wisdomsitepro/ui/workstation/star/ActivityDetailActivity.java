/*
 * Shows the detail screen for one safety-behaviour star activity. initData reads the activity id
 * passed through startActivity and asks the presenter for the detail under the current project id.
 * The presenter answers through showDetail, which fills the bound text views and builds one
 * clickable row per attached file, putting each row in the content or summary section by its type.
 * Tapping a row opens that file by its kind: in the PDF viewer, as an image preview, or in an
 * external browser.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarActivityDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarActivityDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.RemotePDFActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityDetail;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;

import java.util.List;

/**
 * Acts as the View side of the detail contract, so presenter results arrive only through
 * showDetail.
 */
public class ActivityDetailActivity extends BaseActivity implements SafeBehaviorStarActivityDetailContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_activity_name)
    TextView activityNameText;
    @BindView(R.id.tv_activity_start_time)
    TextView activityStartTimeText;
    @BindView(R.id.tv_activity_end_time)
    TextView activityEndTimeText;
    @BindView(R.id.tv_activity_group_leader)
    TextView activityGroupLeaderText;
    @BindView(R.id.tv_activity_group_phone)
    TextView activityGroupPhoneText;
    @BindView(R.id.tv_activity_deputy_group_leader)
    TextView activityDeputyGroupLeaderText;
    @BindView(R.id.tv_point_setting)
    TextView pointSettingText;
    @BindView(R.id.tv_scope)
    TextView scopeText;
    @BindView(R.id.tv_activity_detail)
    TextView activityDetailText;
    @BindView(R.id.ll_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_sum_points)
    TextView sumPointsGText;
    @BindView(R.id.tv_participate_persons)
    TextView participatePersonsText;
    @BindView(R.id.tv_danger_count)
    TextView dangerCountText;
    @BindView(R.id.tv_sure_danger_count)
    TextView sureDangerCountText;
    @BindView(R.id.tv_summary)
    TextView summaryText;
    @BindView(R.id.ll_summary_layout)
    LinearLayout summaryLayout;

    /**
     * Created and registered with addPresenter in initData, so it is null before initData runs.
     */
    private SafeBehaviorStarActivityDetailPresenter detailPresenter;

    /**
     * The activity id travels under the extra key "id", which initData reads back, so the two keys
     * must match; a missing id reaches the presenter as null.
     */
    public static void startActivity(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("id", activityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here because every @BindView field refers to an id inside
        // activity_activity_detail.
        setContentView(R.layout.activity_activity_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("详情");
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        detailPresenter = new SafeBehaviorStarActivityDetailPresenter(this, SafeBehaviorStarModel.newInstance());
        addPresenter(detailPresenter);
        // The request is scoped to the current user's project, and its result comes back through
        // showDetail.
        detailPresenter.getActivityDetail(UserManager.getInstance().getProjectId(), id);
    }

    /**
     * Only the back view is bound to this handler, so the default branch never runs in practice.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void showDetail(final ActivityDetail item) {
        // A null detail leaves every view showing what the layout and initUI put there.
        if (item == null) {
            return;
        }
        activityNameText.setText("活动名称：" + item.getName());
        activityStartTimeText.setText("活动开始时间：" + item.getStartTime());
        activityEndTimeText.setText("活动结束时间： " + item.getEndTime());
        List<ActivityDetail.TeamInfo> actionTeam = item.getActionTeam();
        StringBuilder deputyLeaders = new StringBuilder();
        // The three team labels are reset to their bare form first, so a team list with no leader
        // or no deputies still shows the label with nothing after it.
        activityGroupLeaderText.setText("活动组长：");
        activityGroupPhoneText.setText("组长电话：");
        activityDeputyGroupLeaderText.setText("活动副组长：");
        // Team type 1 marks the leader and every other type counts as a deputy. If several entries
        // have type 1, the last one wins. For example, types [1, 2, 2] named A, B, C give leader A
        // and deputies "B,C".
        for (ActivityDetail.TeamInfo teamInfo : actionTeam) {
            if (teamInfo.getTeamType() == 1) {
                activityGroupLeaderText.setText("活动组长：" + teamInfo.getTeamLeaderName());
                activityGroupPhoneText.setText("组长电话：" + teamInfo.getTeamLeaderPhone());
            } else {
                deputyLeaders.append(teamInfo.getTeamLeaderName()).append(",");
            }
        }
        // Each name is followed by a comma, so the last character is cut off; the length check
        // skips this when there are no deputies.
        if (deputyLeaders.length() > 0) {
            activityDeputyGroupLeaderText.setText("活动副组长：" + deputyLeaders.toString().substring(0, deputyLeaders.length() - 1));
        }
        String pointSetting = "积分设置：一般隐患(" + item.getGeneralHiddenDanger() + "分)  较大隐患(" +
                item.getBiggerHiddenDanger() + "分)  重大隐患(" + item.getMajorHiddenDanger() + "分)";
        pointSettingText.setText(pointSetting);
        scopeText.setText("参与人范围：" + item.getScope());
        activityDetailText.setText("活动详情：" + item.getContent());
        // Each attachment becomes a single-line text row, 50dp high, ellipsized at the end.
        for (final FileEntity fileEntity : item.getFile()) {
            TextView textView = new TextView(this);
            textView.setHeight(DisplayUtils.dip2px(this, 50));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#552FF0"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(fileEntity.getFileName());
            // Files typed "actionFile" go under the activity details, and any other type goes into
            // the summary section; a null type throws here.
            if (fileEntity.getType().equals("actionFile")) {
                contentLayout.addView(textView);
            } else {
                summaryLayout.addView(textView);
            }
            // The listener captures this row's fileEntity, so each row opens its own file, and all
            // three branches build the same download URL from fileId.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ext = fileEntity.fileExt;

                    // PDFs open in RemotePDFActivity only on API 21 and newer; on older versions a
                    // PDF falls through to the image check and then to the browser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "pdf".equals(ext)) {
                        // 判断是否是pdf文件，是则直接打开
                        RemotePDFActivity.startActivity(ActivityDetailActivity.this, HostConfig2.getFileDownUrl(fileEntity.fileId));
                    } else if (fileEntity.isImageFile()) {
                        // 判断是否是图片，是则直接预览
                        PhotoPickerHelper.startPreview(ActivityDetailActivity.this, HostConfig2.getFileDownUrl(fileEntity.fileId));
                    } else {
                        // 跳转到浏览器打开
                        jumpToBrowser(HostConfig2.getFileDownUrl(fileEntity.fileId));
                    }
                }
            });
        }
        sumPointsGText.setText("累计积分：" + item.getAccumulatedPoints() + "分");
        participatePersonsText.setText("参与人数：" + item.getNumberParticipants() + "人");
        dangerCountText.setText("上报隐患：" + item.getReportHiddenDanger() + "个");
        sureDangerCountText.setText("确认隐患：" + item.getConfirmHiddenDanger() + "个");
        summaryText.setText("活动总结：" + item.getActionSummary());
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; if no such app is installed,
     * startActivity throws ActivityNotFoundException.
     */
    private void jumpToBrowser(String fileUrl) {
        Uri uri = Uri.parse(fileUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
