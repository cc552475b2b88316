/*
 * Fills a project progress dashboard with four headline figures, a task-status pie chart, a
 * monthly line chart and a list of the month's main work. initData creates the presenter,
 * registers it, and sends it four requests keyed by the project id held in UserManager. The
 * presenter answers through the show callbacks of the view contract, and each callback fills only
 * its own section. The view fields are assigned from outside by the companion binding class, and
 * initPieChart and initLineChart set only fixed styling, so the callbacks supply just entries,
 * colours and labels.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProgressStatisticsContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMilepostInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthPlanInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthWorkInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressTotalInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProgressStatisticsPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.ProgressMainWorkAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 进度统计
 */
public class ProgressStatisticsActivity extends BaseActivity implements ProgressStatisticsContract.View {
    /**
     * Package-private rather than private so the binding class in the same package can assign
     * them; each stays null until that binding runs and is nulled again by its unbind.
     */
    TextView titleText;
    TextView totalPeriodText;
    TextView remainDaysText;
    TextView completeTaskText;
    TextView totalTasksText;
    LinearLayout titleLayout;
    PieChart pieChart;
    LineChart lineChart;
    RecyclerView recyclerView;
    TextView finishText;
    TextView ongoingText;
    TextView overdueText;
    TextView notStartText;
    ViewGroup noDataLayout;

    /**
     * Created empty in initData; showMonthMainWork swaps in the list it receives.
     */
    private ProgressMainWorkAdapter mainWorkAdapter;
    private ProgressStatisticsPresenter progressStatisticsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id the binding class looks up, or binding fails when it
        // searches for a view.
        setContentView(R.layout.activity_progress_statistics);
    }

    @Override
    protected void initUI() {
        titleText.setText("进度统计");
        // Going through ViewCompat keeps this call usable on API levels that have no elevation
        // support.
        ViewCompat.setElevation(titleLayout, 16f);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        initPieChart();
        initLineChart();
    }

    @Override
    protected void initData() {
        progressStatisticsPresenter = new ProgressStatisticsPresenter(this, ProjectModel.newInstance());
        addPresenter(progressStatisticsPresenter);
        // The four requests do not depend on each other, so no section waits for another to be
        // filled.
        progressStatisticsPresenter.countProgressMilepost(UserManager.getInstance().getProjectId());
        progressStatisticsPresenter.countTotalProgress(UserManager.getInstance().getProjectId());
        progressStatisticsPresenter.monthMainWork(UserManager.getInstance().getProjectId());
        progressStatisticsPresenter.monthPlanComplete(UserManager.getInstance().getProjectId());

        // Starts with no data; setNewData in showMonthMainWork supplies the rows.
        mainWorkAdapter = new ProgressMainWorkAdapter(null);
        recyclerView.setAdapter(mainWorkAdapter);
    }

    private void initLineChart() {
        // The info paint draws the no-data text, so this sets that message's size.
        lineChart.getPaint(Chart.PAINT_INFO).setTextSize(Utils.convertDpToPixel(16));
        lineChart.setNoDataTextColor(Color.parseColor("#74789C"));
        lineChart.setNoDataText("暂无数据");
        lineChart.getDescription().setEnabled(false);
        // Y轴不能缩放
        lineChart.setScaleYEnabled(false);
        //能拖动
        lineChart.setDragEnabled(true);
        lineChart.getLegend().setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        // The fixed 0 to 100 range with a forced count of five gives labels at 0, 25, 50, 75 and
        // 100, whatever values are plotted.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(5, true);
        leftAxis.setXOffset(8);
        lineChart.getAxisRight().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Starting at 0 with granularity 1 keeps x labels on whole numbers, which match the entry
        // indices that showMonthPlan uses as x values.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);
    }

    private void initPieChart() {
        pieChart.getPaint(Chart.PAINT_INFO).setTextSize(Utils.convertDpToPixel(16));
        pieChart.setNoDataTextColor(Color.parseColor("#74789C"));
        pieChart.setNoDataText("暂无数据");
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.getLegend().setEnabled(false);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the pie radius, so the band from 60 to 64 forms a thin
        // translucent ring around the white hole.
        pieChart.setHoleRadius(60);
        pieChart.setTransparentCircleRadius(64);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // 旋转
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
    }

    /**
     * For total 12 the text is "12\n任务总数": characters 0 to 2 get the 18sp dark style, index 2 is
     * the line break, and the caption from index 3 to the end gets the 12sp grey style.
     */
    private void setChartCenterText(int total) {
        SpannableString s = new SpannableString(total + "\n任务总数");
        s.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(this, 18)), 0, String.valueOf(total).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(total).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(this, 12)), String.valueOf(total).length() + 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), String.valueOf(total).length() + 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        pieChart.setCenterText(s);
    }

    /**
     * Called by the binding's click listeners for the back and see-progress views; any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_see_progress:
                startActivity(new Intent(this, ProjectProgressActivity2.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressMilepost(ProgressMilepostInfo item) {
        // In each of the four texts the number comes first and the caption after a line break, and
        // the size and colour calls follow the caption append.
        totalPeriodText.setText(new SpanUtils()
                .append(String.valueOf(item.getTotalDay()))
                .append("\n总工期(天)")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        remainDaysText.setText(new SpanUtils()
                .append(String.valueOf(item.getRemainDay()))
                .append("\n剩余天数(天)")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        completeTaskText.setText(new SpanUtils()
                .append(String.valueOf(item.getCompletedProcess()))
                .append("\n已完成任务(个)")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        totalTasksText.setText(new SpanUtils()
                .append(String.valueOf(item.getTotalProcess()))
                .append("\n总任务数(个)")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
    }

    @Override
    public void showCountTotalProgress(List<ProgressTotalInfo> items) {
        // A null list or one with fewer than four entries returns early, leaving the pie and the
        // four status texts as they were; four or more are processed.
        if (items == null || items.size() < 4) {
            return;
        }
        ArrayList<PieEntry> list = new ArrayList<>();
        ArrayList<Integer> list_color = new ArrayList<>();
        // Only entries whose name matches one of the four statuses add a slice, a colour and to
        // num, so list and list_color stay the same length and in the same order.
        int num = 0;
        // Rate is a fraction scaled by 100, so a rate of 0.256 is shown as "25.60".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        for (ProgressTotalInfo item : items) {
            if (item.getName().equals("完成")) {
                list_color.add(Color.parseColor("#68BB89"));
                num += item.getNum();
                list.add(new PieEntry(item.getNum()));
                finishText.setText("已完成" + "  " + item.getNum() + "个" + "  " + decimalFormat.format(item.getRate() * 100.0) + "%");
            } else if (item.getName().equals("进行中")) {
                list_color.add(Color.parseColor("#5D9DF9"));
                num += item.getNum();
                list.add(new PieEntry(item.getNum()));
                ongoingText.setText("进行中" + "  " + item.getNum() + "个" + "  " + decimalFormat.format(item.getRate() * 100.0) + "%");
            } else if (item.getName().equals("逾期")) {
                list_color.add(Color.parseColor("#F3AB31"));
                num += item.getNum();
                list.add(new PieEntry(item.getNum()));
                overdueText.setText("已超期" + "  " + item.getNum() + "个" + "  " + decimalFormat.format(item.getRate() * 100.0) + "%");
            } else if (item.getName().equals("未开始")) {
                list_color.add(Color.parseColor("#99A7B7"));
                num += item.getNum();
                list.add(new PieEntry(item.getNum()));
                notStartText.setText("未开始" + "  " + item.getNum() + "个" + "  " + decimalFormat.format(item.getRate() * 100.0) + "%");
            }
        }
        PieDataSet dataSet = new PieDataSet(list, "");
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Colours pair with slices by position, which holds because each branch adds one entry and
        // one colour together.
        dataSet.setColors(list_color);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clearing highlights keeps a slice selected under the old data from staying marked on the
        // new data.
        pieChart.highlightValues(null);
        // The centre shows the sum of the counts of the matched statuses, not the number of
        // entries received.
        setChartCenterText(num);
        pieChart.invalidate();
    }

    @Override
    public void showMonthPlan(final List<ProgressMonthPlanInfo> items) {
        // A null or empty list returns early, so the chart keeps its no-data text or the data it
        // drew before.
        if (items == null || items.size() == 0) {
            return;
        }
        List<Entry> list = new ArrayList<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // The x value is the list index; the formatter below turns it back into that item's
            // time label.
            list.add(new Entry(i, items.get(i).getNum()));
        }
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is truncated and clamped into the list's range: with four items, 2.7
                // gives index 2, -0.5 gives 0 and 5.3 gives 3, so get never goes out of bounds.
                int index = (int) value;
                if (index <= 0) {
                    index = 0;
                }
                if (index > items.size() - 1) {
                    index = items.size() - 1;
                }
                return items.get(index).getTime();
            }
        });

        LineDataSet dataSet = new LineDataSet(list, "");
        dataSet.setColor(Color.parseColor("#4A84FA"));
        dataSet.setLineWidth(2f);
        dataSet.setValueTextSize(10f);
        // 折线数值 文字颜色
        dataSet.setValueTextColor(Color.parseColor("#74789C"));
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(true);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.parseColor("#8194A7"));
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawFilled(true);
        // The filled area below the curve is painted with this drawable.
        dataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_presence_persons_chart));

        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    @Override
    public void showMonthMainWork(List<ProgressMonthWorkInfo> items) {
        // A null or empty list hides the list and shows the no-data layout; otherwise the
        // opposite.
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        mainWorkAdapter.setNewData(items);
    }
}
