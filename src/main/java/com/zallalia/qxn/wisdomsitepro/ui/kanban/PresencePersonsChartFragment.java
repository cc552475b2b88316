/*
 * Draws the live on-site head count as a smoothed line chart, one point per list item, with each
 * item's time text as its x label. initUI styles the chart once. showData stores the list in data
 * and draws at once when the chart view exists. The x-axis formatter looks up labels in the same
 * data field whenever the chart redraws.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimePersonStatisticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时在场人数曲线（看板"人数"页）。KanBanDetailFragment feeds it through showData.
 */
public class PresencePersonsChartFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    private int axisColor = Color.parseColor("#8B97C1");
    /**
     * Latest list given to showData, null until the first call. Position i is both the point's x
     * value and the index the formatter uses for its label.
     */
    private List<RealTimePersonStatisticsInfo> data;

    public static PresencePersonsChartFragment newInstance() {
        return new PresencePersonsChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presence_persons_chart, container, false);
    }

    @Override
    protected void initUI() {
        titleText.setText("实时在场人数");
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#74789C"));
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(false);
        lineChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which match list indexes; fractional
        // values would truncate to the same index and repeat a time.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(axisColor);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a list index. With three items, 1.0 gives the second
                // item's time, while a negative index, one past the end or a null time yields an
                // empty label.
                int index = (int) value;
                if (data == null || index < 0 || index >= data.size() || data.get(index).time == null) {
                    return "";
                }
                return data.get(index).time;
            }
        });
        // The count axis starts at 0, so small differences are not exaggerated by an axis starting
        // at the lowest value.
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setTextColor(axisColor);
        lineChart.getAxisLeft().setGridColor(axisColor);
        lineChart.getAxisRight().setEnabled(false);
        // Data that arrived before the views existed is drawn now.
        if (data != null) {
            draw();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * One point per item at x = its index; the x labels are the items' times.
     */
    public void showData(List<RealTimePersonStatisticsInfo> list) {
        data = list;
        // lineChart is null until the views are bound; in that case the list is only stored and
        // initUI draws it.
        if (lineChart != null) {
            draw();
        }
    }

    private void draw() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Point i is (i, count of item i); counts [3, 8, 6] give points (0,3), (1,8) and
            // (2,6).
            entries.add(new Entry(i, data.get(i).count));
        }
        LineDataSet dataSet = new LineDataSet(entries, "在场人数");
        dataSet.setColor(Color.parseColor("#248BFE"));
        dataSet.setCircleColor(Color.parseColor("#248BFE"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        // Each point's count is printed beside it in the axis colour.
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(axisColor);
        // Cubic Bézier mode draws a smooth curve through the points instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // The chart's data is replaced on every draw, so only the latest list is shown.
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
