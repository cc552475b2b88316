package com.zallalia.qxn.wisdomsitepro.ui.kanban.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Marker of the safety (chartType 2) and quality (chartType 1) trend charts: the week of the
 * highlighted point and its count, on the colour of that chart's line.
 */
public class SafetyQualityChartMarkerView2 extends MarkerView {

    private TextView contentText;
    private int chartType;

    public SafetyQualityChartMarkerView2(Context context, int chartType) {
        super(context, R.layout.view_safety_quality_chart_marker);
        this.chartType = chartType;
        contentText = findViewById(R.id.tv_content);
        contentText.setBackgroundColor(chartType == 2 ? Color.parseColor("#248BFE") : Color.parseColor("#E3B72F"));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is the zero-based week index, as in the chart's axis labels.
        String name = chartType == 2 ? "安全检查" : "质量检查";
        contentText.setText("第" + ((int) e.getX() + 1) + "周\n" + name + "：" + (int) e.getY() + "次");
        super.refreshContent(e, highlight);
    }
}
