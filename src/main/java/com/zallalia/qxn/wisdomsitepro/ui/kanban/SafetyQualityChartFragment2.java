/*
 * Shows safety and quality inspection statistics for the current project as two line charts, each
 * with four summary numbers. initUI styles both charts once. initData creates the presenter and
 * requests chart info by project id, and refresh repeats that request. The answer arrives in
 * showChartData, which sends each record by its type string ("2" safety, "1" quality) to the
 * matching text views. For that chart it then builds the data set, replaces the fill with a
 * drawable and attaches a marker view. showLineChart adds only the y-axis maximum and the data, so
 * the axis styling comes from initChart.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cdsp.android.ui.base.BaseFragment;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SafetyQualityChartContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafetyQualityChartInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SafetyQualityChartPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.view.SafetyQualityChartMarkerView2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 安全，质量统计曲线统计图
 */
public class SafetyQualityChartFragment2 extends BaseFragment implements SafetyQualityChartContract.View {

    /**
     * Filled in by the ViewBinding class and set back to null when it unbinds.
     */
    @BindView(R.id.line_safe_chart)
    LineChart lineSafeChart;
    @BindView(R.id.line_quality_chart)
    LineChart lineQualityChart;
    @BindView(R.id.tv_safe_inspect_total)
    TextView tvSafeInspectTotal;
    @BindView(R.id.tv_safe_reformed_count)
    TextView tvSafeReformedCount;
    @BindView(R.id.tv_safe_reforming_count)
    TextView tvSafeReformingCount;
    @BindView(R.id.tv_safe_reform_rate)
    TextView tvSafeReformRate;
    @BindView(R.id.tv_quality_inspect_total)
    TextView tvQualityInspectTotal;
    @BindView(R.id.tv_quality_reformed_count)
    TextView tvQualityReformedCount;
    @BindView(R.id.tv_quality_reforming_count)
    TextView tvQualityReformingCount;
    @BindView(R.id.tv_quality_reform_rate)
    TextView tvQualityReformRate;

    /**
     * Null until initData runs, which is why refresh checks it first.
     */
    private SafetyQualityChartPresenter presenter;

    /**
     * Shared by axis lines, grid lines and labels on both charts.
     */
    private int axisColor = Color.parseColor("#8B97C1");

    public static SafetyQualityChartFragment2 newInstance() {
        return new SafetyQualityChartFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safety_quality_chart2, container, false);
    }

    @Override
    protected void initUI() {
        // 2 and 1 match the type codes showChartData uses for the safety and quality charts.
        initChart(lineSafeChart, 2);
        initChart(lineQualityChart, 1);
    }

    private void initChart(LineChart chart, int type) {
        // PAINT_INFO is the paint for the no-data message, so this enlarges that text to 16dp.
        Paint p = chart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(Utils.convertDpToPixel(16));
        chart.setNoDataTextColor(Color.parseColor("#74789C"));
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(true);
        // Both animations are applied, with durations in milliseconds.
        chart.animateY(2500);
        chart.animateX(1500);
        // This later call overrides the earlier setDrawBorders(true), so no border is drawn.
        chart.setDrawBorders(false);

        XAxis xAxis = chart.getXAxis();
        YAxis lAxis = chart.getAxisLeft();
        YAxis rAxis = chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting at 0 with granularity 1 keeps labels on whole entry indices, which are the list
        // positions set in showLineChart.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setTextColor(axisColor);
        xAxis.setTextSize(12f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entry indices start at 0 but weeks are shown from 1, so value 0 becomes "第1周"
                // and value 3 becomes "第4周".
                return "第" + ((int) (value + 1)) + "周";
            }
        });

        lAxis.setAxisMinimum(0f);
        lAxis.setAxisLineColor(axisColor);
        lAxis.setGridColor(axisColor);
        lAxis.setTextColor(axisColor);
        lAxis.setTextSize(12f);
        lAxis.setXOffset(8f);
        lAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Counts are whole numbers, so fractional tick values are truncated; 2.7 shows as
                // "2".
                return "" + (int) value;
            }
        });
        lAxis.setLabelCount(2);

        rAxis.setDrawGridLines(false);
        // Only the left axis is shown; its maximum is set per data in showLineChart.
        rAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Styles one data set. chartType 2 gets a blue highlight line and any other type gets yellow,
     * matching the line colors passed from showChartData. A null mode falls back to cubic Bezier,
     * and showLineChart always passes null.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode, int chartType) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawHighlightIndicators(true);
        if (chartType == 2) {
            lineDataSet.setHighLightColor(Color.parseColor("#248BFE"));
        } else {
            lineDataSet.setHighLightColor(Color.parseColor("#E3B72F"));
        }
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        // The plain fill is later replaced by a gradient drawable in setChartFillDrawable.
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * Turns each value into an Entry at x = list index and tracks the largest value to size the
     * left axis. For [3, 7, 5] the max is 7 and the axis top becomes 9. An empty list throws at
     * datas.get(0).
     */
    public void showLineChart(LineChart lineChart, List<Integer> datas, String label, int color, int chartType) {
        List<Entry> yVals = new ArrayList<>();
        int max = datas.get(0);
        for (int i = 0; i < datas.size(); i++) {
            float y = datas.get(i);
            yVals.add(new Entry(i, y));
            if (y > max) {
                max = (int) y;
            }
        }
        YAxis lAxis = lineChart.getAxisLeft();
        // Two units of headroom keep the highest point and its marker below the top edge.
        max += 2;
        lAxis.setAxisMaximum(max);
        LineDataSet setComp1 = new LineDataSet(yVals, label);
        initLineDataSet(setComp1, color, null, chartType);
        LineData data = new LineData(setComp1);
        lineChart.setData(data);
    }

    /**
     * Acts only when the chart already has a data set, so it must run after showLineChart.
     * Otherwise nothing changes and the chart is not redrawn.
     */
    public void setChartFillDrawable(LineChart line, Drawable drawable) {
        if (line.getData() != null &&
                line.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) line.getData().getDataSetByIndex(0);
            set1.setDrawFilled(true);
            set1.setFillDrawable(drawable);
            line.invalidate();
        }
    }

    @Override
    protected void initData() {
        // Kept in the field so refresh can reissue the same request.
        addPresenter(presenter = new SafetyQualityChartPresenter(this, InspectionModel.newInstance()));
        presenter.getSafetyQualityChartInfo(UserManager.getInstance().getProjectId());
    }

    /**
     * Does nothing if called before initData has created the presenter.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.getSafetyQualityChartInfo(UserManager.getInstance().getProjectId());
        }
    }

    /**
     * Records whose type is neither "1" nor "2" are ignored. If two records share a type, the
     * later one overwrites the text and chart set by the earlier one.
     */
    @Override
    public void showChartData(List<SafetyQualityChartInfo> chartDatas) {
        DecimalFormat df = new DecimalFormat("#.#");
        for (SafetyQualityChartInfo chartInfo : chartDatas) {
            switch (chartInfo.getType()) {
                case "2":
                    //安全检查统计
                    tvSafeInspectTotal.setText(String.valueOf(chartInfo.getAllTimes()));
                    tvSafeReformedCount.setText(String.valueOf(chartInfo.getPassTimes()));
                    tvSafeReformingCount.setText(String.valueOf(chartInfo.getUnPassTime()));
                    if (chartInfo.getAllTimes() != 0) {
                        // Multiplying by 100.0 forces floating-point division, and "#.#" keeps at
                        // most one decimal. For example, 7 passed of 9 gives 77.77… and shows
                        // "77.8%", while 5 of 10 shows "50%".
                        String rate = df.format(chartInfo.getPassTimes() * 100.0 / chartInfo.getAllTimes()) + "%";
                        tvSafeReformRate.setText(rate);
                    } else {
                        tvSafeReformRate.setText("0%");
                    }
                    showLineChart(lineSafeChart, chartInfo.getData(), "安全统计", Color.parseColor("#248BFE"), 2);
                    // Fill is set after showLineChart because setChartFillDrawable needs the data
                    // set it creates.
                    Drawable safeDrawable = getResources().getDrawable(R.drawable.bg_safe_chart);
                    setChartFillDrawable(lineSafeChart, safeDrawable);
                    // A new marker is created on every data arrival and replaces the previous one.
                    setMarkerView(lineSafeChart, 2);
                    break;
                case "1":
                    //质量检查统计
                    tvQualityInspectTotal.setText(String.valueOf(chartInfo.getAllTimes()));
                    tvQualityReformedCount.setText(String.valueOf(chartInfo.getPassTimes()));
                    tvQualityReformingCount.setText(String.valueOf(chartInfo.getUnPassTime()));
                    if (chartInfo.getAllTimes() != 0) {
                        String rate = df.format(chartInfo.getPassTimes() * 100.0 / chartInfo.getAllTimes()) + "%";
                        tvQualityReformRate.setText(rate);
                    } else {
                        tvQualityReformRate.setText("0%");
                    }
                    // Same steps as the safety case, with yellow color, the quality fill drawable
                    // and type 1.
                    showLineChart(lineQualityChart, chartInfo.getData(), "质量统计", Color.parseColor("#E3B72F"), 1);
                    Drawable qualityDrawable = getResources().getDrawable(R.drawable.bg_quality_chart);
                    setChartFillDrawable(lineQualityChart, qualityDrawable);
                    setMarkerView(lineQualityChart, 1);
                    break;
            }
        }
    }

    /**
     * 折线图标记视图弹出
     */
    public void setMarkerView(LineChart lineChart, int chartType) {
        // setChartView links the marker to the chart so it can place itself within the chart
        // bounds. invalidate redraws the chart with the new marker.
        SafetyQualityChartMarkerView2 mv = new SafetyQualityChartMarkerView2(getActivity(), chartType);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }
}
