/*
 * Draws the live per-team presence count as a bar chart, one bar per team, with team names as x
 * labels. initUI styles the chart once. showData stores the list in data and draws at once if the
 * chart view exists; otherwise initUI draws it later. The x-axis formatter reads the same data
 * field each time labels are drawn, so labels follow the list last passed to showData.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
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
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimeTeamStatisticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时在场班组柱状图（看板"班组"页）：每个班组一根柱，高度为在场人数。
 */
public class PresenceGroupChartFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.bar_chart)
    BarChart barChart;

    private int axisColor = Color.parseColor("#8B97C1");
    /**
     * Latest list from showData, null until the first call. Index i in this list is both a bar's x
     * position and the label shown there.
     */
    private List<RealTimeTeamStatisticsInfo> data;

    public static PresenceGroupChartFragment newInstance() {
        return new PresenceGroupChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presence_group_chart, container, false);
    }

    @Override
    protected void initUI() {
        titleText.setText("实时在场班组");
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
        // Granularity 1 keeps axis labels on whole x values, and only those map to a list index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(axisColor);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index. With three teams, 2.0 gives the third
                // team's name, while -1, 3 or a null name give an empty label.
                int index = (int) value;
                if (data == null || index < 0 || index >= data.size() || data.get(index).teamName == null) {
                    return "";
                }
                return data.get(index).teamName;
            }
        });
        // The count axis starts at 0, so bar heights are compared from zero rather than from the
        // smallest count.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisLeft().setTextColor(axisColor);
        barChart.getAxisLeft().setGridColor(axisColor);
        barChart.getAxisRight().setEnabled(false);
        // Draws a list that showData received before the views were bound, when barChart was still
        // null.
        if (data != null) {
            draw();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * One bar per team at x = its index; the x labels are the team names.
     */
    public void showData(List<RealTimeTeamStatisticsInfo> list) {
        data = list;
        // Before initUI the chart field is null, so the list is only stored here and drawn later
        // in initUI.
        if (barChart != null) {
            draw();
        }
    }

    private void draw() {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Bar i sits at x = i with the team's count as its height; counts [5, 0, 12] give bars
            // at x 0, 1 and 2 with heights 5, 0 and 12.
            entries.add(new BarEntry(i, data.get(i).count));
        }
        BarDataSet dataSet = new BarDataSet(entries, "在场人数");
        dataSet.setColor(Color.parseColor("#94C45E"));
        dataSet.setValueTextColor(axisColor);
        BarData barData = new BarData(dataSet);
        // Bar width is measured in x units, so 0.5 leaves half a unit of gap between neighbouring
        // bars.
        barData.setBarWidth(0.5f);
        // Replaces the whole data set, so only the newest list is drawn; invalidate then redraws
        // the chart.
        barChart.setData(barData);
        barChart.invalidate();
    }
}
