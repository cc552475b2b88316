/*
 * Shows weekly safety and quality inspection counts as two lines in one chart. initData registers
 * a SafetyQualityChartPresenter and requests data for the current project. showChartData takes the
 * series whose type is "2" (safety, blue) and "1" (quality, yellow), builds a line for each
 * through createDataSet, and replaces the chart data. Points sit at x values counted from 0, while
 * the x labels count weeks from 1.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import cdsp.android.ui.base.BaseFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SafetyQualityChartContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafetyQualityChartInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SafetyQualityChartPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全、质量检查周统计（旧版，一张图两条线）：安全（type "2"）蓝线，质量（type "1"）黄线。
 */
public class SafetyQualityChartFragment extends BaseFragment implements SafetyQualityChartContract.View {

    @BindView(R.id.line_chart)
    LineChart lineChart;

    private int axisColor = Color.parseColor("#8B97C1");
    private SafetyQualityChartPresenter presenter;

    public static SafetyQualityChartFragment newInstance() {
        return new SafetyQualityChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safety_quality_chart, container, false);
    }

    @Override
    protected void initUI() {
        // The legend is left on here, so the labels 安全统计 and 质量统计 tell the two lines apart.
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#74789C"));
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Pinning the x axis at 0 lines the first week up with the left edge.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(axisColor);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Adds one to turn a 0-based x value into a week number, so 0 gives "第1周" and 3
                // gives "第4周"; a fractional value is truncated after the addition.
                return "第" + ((int) (value + 1)) + "周";
            }
        });
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setTextColor(axisColor);
        lineChart.getAxisLeft().setGridColor(axisColor);
        lineChart.getAxisRight().setEnabled(false);
    }

    @Override
    protected void initData() {
        // The presenter is built on InspectionModel and answers through showChartData.
        addPresenter(presenter = new SafetyQualityChartPresenter(this, InspectionModel.newInstance()));
        presenter.getSafetyQualityChartInfo(UserManager.getInstance().getProjectId());
    }

    @Override
    public void showChartData(List<SafetyQualityChartInfo> list) {
        LineDataSet safeSet = null;
        LineDataSet qualitySet = null;
        // Items of any other type are ignored. If a type appears twice, the later item's line
        // replaces the earlier one.
        for (SafetyQualityChartInfo info : list) {
            if ("2".equals(info.getType())) {
                safeSet = createDataSet(info.getData(), "安全统计", Color.parseColor("#248BFE"));
            } else if ("1".equals(info.getType())) {
                qualitySet = createDataSet(info.getData(), "质量统计", Color.parseColor("#E3B72F"));
            }
        }
        // Safety is added before quality, so it is the first data set whenever both are present.
        List<LineDataSet> sets = new ArrayList<>();
        if (safeSet != null) {
            sets.add(safeSet);
        }
        if (qualitySet != null) {
            sets.add(qualitySet);
        }
        // With neither type in the answer the chart keeps showing its no-data text.
        if (sets.isEmpty()) {
            return;
        }
        // The lines present share one LineData, so they are plotted against the same axes and
        // scale.
        lineChart.setData(new LineData(sets.toArray(new LineDataSet[0])));
        lineChart.invalidate();
    }

    private LineDataSet createDataSet(List<Integer> values, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Point i holds week i+1's count; values [4, 7] give points (0,4) and (1,7), labelled
            // 第1周 and 第2周.
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        // Point values are not printed; counts are read off the left axis.
        dataSet.setDrawValues(false);
        return dataSet;
    }
}
