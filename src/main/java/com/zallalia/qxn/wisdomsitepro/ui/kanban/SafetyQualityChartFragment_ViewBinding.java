/*
 * Connects a SafetyQualityChartFragment to its inflated layout. The constructor looks up the
 * line_chart view under the given root and stores it in the fragment's lineChart field, and unbind
 * clears that field again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zallalia.qxn.wisdomsitepro.R;

public class SafetyQualityChartFragment_ViewBinding implements Unbinder {

    private SafetyQualityChartFragment target;

    public SafetyQualityChartFragment_ViewBinding(SafetyQualityChartFragment target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        SafetyQualityChartFragment target = this.target;
        // A second unbind call fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
    }
}
