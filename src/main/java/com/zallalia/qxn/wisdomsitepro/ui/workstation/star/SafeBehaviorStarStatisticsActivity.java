/*
 * Shows the statistics page for one safety star activity, whose id arrives as the "id" intent
 * extra. initData sets up the chart and presenter, reads the id, and registers a pull-to-refresh
 * listener. autoRefresh then fires five independent presenter requests. The presenter answers
 * through the show* callbacks, which fill the header counters, the newest-dynamic list, the
 * three-place ranking podium, the team view and the trend chart in whatever order the results
 * arrive. The id field and the adapter are shared between setup and the callbacks, and
 * hideProgress is where the refresh spinner is stopped.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarStatisticsContract;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarStatisticsPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DynamicInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.NowActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.RankInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeBehaviorDynamicAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeTeamInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.StatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.TrendInfo;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SafeBehaviorStarStatisticsActivity extends BaseActivity implements SafeBehaviorStarStatisticsContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_activity_name)
    TextView activityNameText;
    @BindView(R.id.tv_days)
    TextView daysText;
    @BindView(R.id.tv_date)
    TextView dateText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_report_count)
    TextView reportCountText;
    @BindView(R.id.tv_bonus_point)
    TextView bonusPointText;
    @BindView(R.id.tv_reward_count)
    TextView rewardCountText;
    @BindView(R.id.tv_join_count)
    TextView joinCountText;
    @BindView(R.id.layout1)
    LinearLayout rankLayout1;
    @BindView(R.id.layout2)
    LinearLayout rankLayout2;
    @BindView(R.id.layout3)
    LinearLayout rankLayout3;
    @BindView(R.id.iv_rank_avatar1)
    ImageView rankAvatarImage1;
    @BindView(R.id.tv_rank_name1)
    TextView rankNameText1;
    @BindView(R.id.iv_rank_avatar2)
    ImageView rankAvatarImage2;
    @BindView(R.id.tv_rank_name2)
    TextView rankNameText2;
    @BindView(R.id.iv_rank_avatar3)
    ImageView rankAvatarImage3;
    @BindView(R.id.tv_rank_name3)
    TextView rankNameText3;
    @BindView(R.id.behavior_safe_group_view)
    BehaviorSafeGroupView behaviorSafeGroupView;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    ViewGroup noDataLayout;

    /**
     * Activity id taken from the "id" extra in initData; four of the five requests send it along
     * with the project id.
     */
    private String id;
    private SafeBehaviorStarStatisticsPresenter starStatisticsPresenter;
    private SafeBehaviorDynamicAdapter safeBehaviorDynamicAdapter;

    /**
     * Launches the page; the extra key "id" must match the key read back in initData, or id stays
     * null.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SafeBehaviorStarStatisticsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_behavior_star);
    }

    @Override
    protected void initUI() {
        titleText.setText("安全文明之星");
        // ViewCompat.setElevation takes pixels, so the three podium cards get 16 px of shadow, not
        // 16 dp.
        ViewCompat.setElevation(rankLayout1, 16);
        ViewCompat.setElevation(rankLayout2, 16);
        ViewCompat.setElevation(rankLayout3, 16);
        // Only pull-down refresh is used; there is no paging, so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Disabling nested scrolling keeps the list from starting nested scroll gestures of its
        // own, so scrolling is left to the parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data; showNewestDynamic fills it, so this must exist before
        // that callback runs.
        safeBehaviorDynamicAdapter = new SafeBehaviorDynamicAdapter(null);
        recyclerView.setAdapter(safeBehaviorDynamicAdapter);
    }

    @Override
    protected void initData() {
        initLineChart();

        starStatisticsPresenter = new SafeBehaviorStarStatisticsPresenter(this, SafeBehaviorStarModel.newInstance());
        // Registering the presenter with the base activity ties it to the activity's presenter
        // handling.
        addPresenter(starStatisticsPresenter);

        id = getIntent().getStringExtra("id");
        // Each refresh reissues every request, so the whole page reloads together rather than
        // section by section.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                starStatisticsPresenter.getStatistics(UserManager.getInstance().getProjectId(), id);
                starStatisticsPresenter.getNewestDynamic(UserManager.getInstance().getProjectId(), id);
                starStatisticsPresenter.getDynamicRank(UserManager.getInstance().getProjectId(), id);
                starStatisticsPresenter.getSafeTeam(UserManager.getInstance().getProjectId(), id);
                // The trend request is scoped only by project, not by the activity id.
                starStatisticsPresenter.getTrend(UserManager.getInstance().getProjectId());
            }
        });
        // autoRefresh runs the listener above at once, which gives the first load without a user
        // pull.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void initLineChart() {
        // Chart.PAINT_INFO is the paint used for the no-data message, so this sizes the "暂无数据"
        // text to 16 dp.
        lineChart.getPaint(Chart.PAINT_INFO).setTextSize(Utils.convertDpToPixel(16f));
        lineChart.setNoDataTextColor(Color.parseColor("#74789C"));
        lineChart.setNoDataText("暂无数据");
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.getLegend().setEnabled(false);
        // The marker shows a value when a point is highlighted; the data sets hide their own value
        // labels.
        SafeBehaviorStarMarkerView markerView = new SafeBehaviorStarMarkerView(this);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.parseColor("#999999"));
        // The Y axis is fixed at 0..100 because calculate returns percentages, and 5 forced labels
        // give 0, 25, 50, 75, 100.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        yAxis.setLabelCount(5, true);
        yAxis.setXOffset(8);

        YAxis yAxis2 = lineChart.getAxisRight();
        yAxis2.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 keeps X labels on whole periods; setLineChartData later raises the minimum
        // to 1 to match the first entry.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0);
    }

    @Override
    public void showStatistics(StatisticsInfo info) {
        activityNameText.setText(info.getName());
        dateText.setText("活动时间：" + info.getStartTime() + "-" + info.getEndTime());
        // Each counter shows its value with a caption on a second line, built as one styled span.
        reportCountText.setText(new SpanUtils().append(info.getReportCount()).append("\n上报个数(个)").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        bonusPointText.setText(new SpanUtils().append(info.getRewardScore()).append("\n积分奖励(分)").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        rewardCountText.setText(new SpanUtils().append(info.getRewardUserCount()).append("\n奖励人数(人)").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        joinCountText.setText(new SpanUtils().append(info.getPartUserCount()).append("\n参与人数(人)").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999")).create());
        // Builds the "剩余N天" countdown with the day count in bold.
        daysText.setText(new SpanUtils().append("剩余").append(info.getCountDown()).setBold().append("天").setFontSize(14, true).create());
    }

    @Override
    public void showNowActivity(NowActivityInfo info) {

    }

    @Override
    public void showNewestDynamic(List<DynamicInfo> infoList) {
        // Only the first three items are shown; for 5 items, subList(0, 3) keeps indexes 0 to 2.
        // subList is a view backed by infoList.
        List<DynamicInfo> list = infoList.size() > 3 ? infoList.subList(0, 3) : infoList;
        safeBehaviorDynamicAdapter.setNewData(list);
        // The placeholder appears only when the adapter ends up with zero items.
        noDataLayout.setVisibility(safeBehaviorDynamicAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDynamicRank(List<RankInfo> infoList) {
        // All three slots are hidden first, so a shorter result than the last refresh leaves no
        // stale entries behind.
        rankLayout1.setVisibility(View.INVISIBLE);
        rankLayout2.setVisibility(View.INVISIBLE);
        rankLayout3.setVisibility(View.INVISIBLE);
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        // Rank 1 goes in the middle slot (layout2) with larger fonts, rank 2 on the left (layout1)
        // and rank 3 on the right (layout3).
        rankLayout2.setVisibility(View.VISIBLE);
        RankInfo rankInfo = infoList.get(0);
        rankNameText2.setText(new SpanUtils().append(rankInfo.getUser().getName()).setFontSize(16, true)
                .append("\n" + rankInfo.getUser().getRoleName()).setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
                .append("\n" + rankInfo.getNowRewardScore() + "分").setFontSize(18, true).setForegroundColor(Color.parseColor("#552FF0")).create());
        // Users of type 2 get their avatar from the picture host plus bluePhoto; all others
        // resolve photo through HostConfig2. Both use the member avatar as placeholder and error
        // image.
        if (rankInfo.getUser().getType() == 2) {
            GlideHelper.loadImage(this, rankAvatarImage2, HostConfig.getPicUrl() + rankInfo.getUser().getBluePhoto(), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        } else {
            GlideHelper.loadImage(this, rankAvatarImage2, HostConfig2.getFileDownUrl(rankInfo.getUser().getPhoto()), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        }
        // Returning here leaves the remaining slots hidden; with one entry only the middle card
        // shows.
        if (infoList.size() <= 1) {
            return;
        }
        rankLayout1.setVisibility(View.VISIBLE);
        rankInfo = infoList.get(1);
        rankNameText1.setText(new SpanUtils().append(rankInfo.getUser().getName()).append("\n" + rankInfo.getUser().getRoleName()).setFontSize(10, true)
                .setForegroundColor(Color.parseColor("#999999")).append("\n" + rankInfo.getNowRewardScore() + "分").setFontSize(14, true).setForegroundColor(Color.parseColor("#552FF0")).create());
        if (rankInfo.getUser().getType() == 2) {
            GlideHelper.loadImage(this, rankAvatarImage1, HostConfig.getPicUrl() + rankInfo.getUser().getBluePhoto(), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        } else {
            GlideHelper.loadImage(this, rankAvatarImage1, HostConfig2.getFileDownUrl(rankInfo.getUser().getPhoto()), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        }
        if (infoList.size() <= 2) {
            return;
        }
        rankLayout3.setVisibility(View.VISIBLE);
        rankInfo = infoList.get(2);
        rankNameText3.setText(new SpanUtils().append(rankInfo.getUser().getName()).append("\n" + rankInfo.getUser().getRoleName()).setFontSize(10, true)
                .setForegroundColor(Color.parseColor("#999999")).append("\n" + rankInfo.getNowRewardScore() + "分").setFontSize(14, true).setForegroundColor(Color.parseColor("#552FF0")).create());
        if (rankInfo.getUser().getType() == 2) {
            GlideHelper.loadImage(this, rankAvatarImage3, HostConfig.getPicUrl() + rankInfo.getUser().getBluePhoto(), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        } else {
            GlideHelper.loadImage(this, rankAvatarImage3, HostConfig2.getFileDownUrl(rankInfo.getUser().getPhoto()), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        }
    }

    @Override
    public void showSafeTeam(List<SafeTeamInfo> infoList) {
        // The list is passed through unchanged; the group view does its own rendering.
        behaviorSafeGroupView.setData(infoList);
    }

    @Override
    public void showTrend(List<TrendInfo> infoList) {
        // A null or empty trend leaves the chart as it was, showing either the previous data or
        // the no-data text.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        setLineChartData(infoList);
    }

    /**
     * Returns key's share of the three hidden-danger counts as a percentage rounded to one
     * decimal. Example: general 1, bigger 2, major 0 give total 3, so key 1 yields 33.333,
     * formatted as "33.3" and parsed to 33.3. US symbols keep '.' as the decimal separator so
     * parseFloat can read it. A zero total returns 0 instead of dividing 0 by 0.
     */
    private float calculate(TrendInfo info, int key) {
        DecimalFormat df = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
        float total = info.getBiggerHiddenDanger() + info.getGeneralHiddenDanger() + info.getMajorHiddenDanger();
        if (total == 0) return 0f;
        return Float.parseFloat(df.format(key / total * 100));
    }

    /**
     * Builds three series per period (general, bigger, major), each point being that level's share
     * of the period's total. X is i + 1, so the first period sits at 1.
     */
    private void setLineChartData(List<TrendInfo> infoList) {
        List<Entry> entryList0 = new ArrayList<>();
        List<Entry> entryList1 = new ArrayList<>();
        List<Entry> entryList2 = new ArrayList<>();
        for (int i = 0, size = infoList.size(); i < size; i++) {
            TrendInfo info = infoList.get(i);
            entryList0.add(new Entry(i + 1, calculate(info, info.getGeneralHiddenDanger())));
            entryList1.add(new Entry(i + 1, calculate(info, info.getBiggerHiddenDanger())));
            entryList2.add(new Entry(i + 1, calculate(info, info.getMajorHiddenDanger())));
        }
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(1);
        // Labels read "第N期" with the value truncated to an int; 0 or below gets an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value <= 0 ? "" : "第" + (int) value + "期";
            }
        });

        // Blue series for general hidden danger; value labels are off, and tapping draws grey
        // cross-hair highlight lines.
        LineDataSet lineDataSet0 = new LineDataSet(entryList0, "");
        lineDataSet0.setColor(Color.parseColor("#4491FA"));
        lineDataSet0.setLineWidth(2);
        lineDataSet0.setValueTextSize(10);
        lineDataSet0.setValueTextColor(Color.parseColor("#74789C"));
        lineDataSet0.setDrawValues(false);
        lineDataSet0.setDrawCircles(true);
        lineDataSet0.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet0.setHighlightEnabled(true);
        lineDataSet0.setHighLightColor(Color.parseColor("#8194A7"));
        lineDataSet0.setDrawHorizontalHighlightIndicator(true);
        lineDataSet0.setDrawVerticalHighlightIndicator(true);
        lineDataSet0.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Orange series for bigger hidden danger, styled like the first.
        LineDataSet lineDataSet1 = new LineDataSet(entryList1, "");
        lineDataSet1.setColor(Color.parseColor("#FC982A"));
        lineDataSet1.setLineWidth(2);
        lineDataSet1.setValueTextSize(10);
        lineDataSet1.setValueTextColor(Color.parseColor("#74789C"));
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawCircles(true);
        lineDataSet1.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet1.setHighlightEnabled(true);
        lineDataSet1.setHighLightColor(Color.parseColor("#8194A7"));
        lineDataSet1.setDrawHorizontalHighlightIndicator(true);
        lineDataSet1.setDrawVerticalHighlightIndicator(true);
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Red series for major hidden danger, styled like the first.
        LineDataSet lineDataSet2 = new LineDataSet(entryList2, "");
        lineDataSet2.setColor(Color.parseColor("#F42E14"));
        lineDataSet2.setLineWidth(2);
        lineDataSet2.setValueTextSize(10);
        lineDataSet2.setValueTextColor(Color.parseColor("#74789C"));
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(true);
        lineDataSet2.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet2.setHighlightEnabled(true);
        lineDataSet2.setHighLightColor(Color.parseColor("#8194A7"));
        lineDataSet2.setDrawHorizontalHighlightIndicator(true);
        lineDataSet2.setDrawVerticalHighlightIndicator(true);
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet0);
        lineData.addDataSet(lineDataSet1);
        lineData.addDataSet(lineDataSet2);
        // setData replaces any earlier data, and invalidate forces the redraw with the new sets.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Besides the base behaviour, this stops the pull-to-refresh animation started by autoRefresh
     * or a user pull.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
    }
}
