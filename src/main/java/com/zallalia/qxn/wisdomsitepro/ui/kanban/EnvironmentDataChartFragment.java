/*
 * Draws the latest environment readings as a bar chart, with one bar for each reading that parses
 * as a number. showData stores the readings and draws at once if the chart exists; otherwise
 * initUI draws them after it has found and styled the chart, so either call may come first. draw
 * rebuilds the bar entries and the names list together, and the x-axis formatter reads that list
 * to label each bar.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.EnvironmentStatisticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境监测柱状图（看板"环境"页）：PM2.5、PM10、噪音、温度、湿度、风速各一根柱。
 */
public class EnvironmentDataChartFragment extends BaseFragment {

    /**
     * Bar labels in the order in which draw reads the readings; this array and the values array in
     * draw must stay aligned index by index.
     */
    private static final String[] NAMES = {"PM2.5", "PM10", "噪音", "温度", "湿度", "风速"};

    private TextView monitorTimeText;
    private BarChart barChart;

    /**
     * One colour shared by the axis text, axis line, grid and value labels.
     */
    private int axisColor = Color.parseColor("#8B97C1");
    private EnvironmentStatisticsInfo info;
    /**
     * Whether the next draw animates; set by showData.
     */
    private boolean animate;
    /**
     * Names of the bars drawn, in x order; values that are missing or not numbers get no bar.
     */
    private List<String> names = new ArrayList<>();

    public static EnvironmentDataChartFragment newInstance() {
        return new EnvironmentDataChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_environment_data_chart, container, false);
    }

    @Override
    protected void initUI() {
        monitorTimeText = getView().findViewById(R.id.tv_monitor_time);
        barChart = getView().findViewById(R.id.bar_chart);
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.parseColor("#74789C"));
        barChart.setDrawGridBackground(false);
        barChart.setDragEnabled(false);
        barChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels at whole x values, which are the indices into names.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(axisColor);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the x value to an index, and any index outside the drawn bars gets an
                // empty label. For example, with two bars, index 2 gets no text.
                int index = (int) value;
                return index >= 0 && index < names.size() ? names.get(index) : "";
            }
        });
        // The y axis starts at zero so that all bar heights are measured from a common base.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisLeft().setTextColor(axisColor);
        barChart.getAxisLeft().setGridColor(axisColor);
        barChart.getAxisRight().setEnabled(false);
        // Draws readings that showData delivered before the view existed.
        if (info != null) {
            draw();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows the latest readings; with animate the bars grow in.
     */
    public void showData(EnvironmentStatisticsInfo info, boolean animate) {
        this.info = info;
        this.animate = animate;
        // Before initUI has run, barChart is null, so the readings wait in info until initUI draws
        // them.
        if (barChart != null) {
            draw();
        }
    }

    private void draw() {
        String[] values = {info.pm25, info.pm10, info.noise, info.temperature, info.humidity, info.windSpeed};
        // names is rebuilt together with entries so the labels match the new bars.
        names.clear();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            float value;
            try {
                // A null or non-numeric reading throws and is skipped, and the remaining bars
                // close up. For example, pm25 "35", pm10 missing and noise "52" give bars at x 0
                // (PM2.5) and x 1 (噪音).
                value = Float.parseFloat(values[i]);
            } catch (Exception e) {
                continue;
            }
            entries.add(new BarEntry(names.size(), value));
            names.add(NAMES[i]);
        }
        // When monitorTime is missing the line is left blank rather than showing the bare label.
        monitorTimeText.setText(TextUtils.isEmpty(info.monitorTime) ? "" : "监测时间：" + info.monitorTime);
        // With no usable readings the chart's data is cleared, so the chart shows its no-data text
        // 暂无数据.
        if (entries.isEmpty()) {
            barChart.setData(null);
            barChart.invalidate();
            return;
        }
        BarDataSet dataSet = new BarDataSet(entries, "环境监测");
        dataSet.setColor(Color.parseColor("#58A5FE"));
        dataSet.setValueTextColor(axisColor);
        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.5f);
        barChart.setData(barData);
        if (animate) {
            // The bars grow in over 1000 ms.
            barChart.animateY(1000);
        }
        barChart.invalidate();
    }
}
