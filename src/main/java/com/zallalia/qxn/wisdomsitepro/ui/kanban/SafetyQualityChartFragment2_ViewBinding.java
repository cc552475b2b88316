/*
 * Connects the fragment's ten view fields to views found by id under the given root view, and
 * clears them again. The constructor fills every field, and unbind sets them all to null. unbind
 * also drops the fragment reference, so a second call throws instead of running again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zallalia.qxn.wisdomsitepro.R;

public class SafetyQualityChartFragment2_ViewBinding implements Unbinder {
    private SafetyQualityChartFragment2 target;

    public SafetyQualityChartFragment2_ViewBinding(SafetyQualityChartFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class. The quoted field name appears in that error message.
        target.lineSafeChart = Utils.findRequiredViewAsType(source, R.id.line_safe_chart, "field 'lineSafeChart'", LineChart.class);
        target.lineQualityChart = Utils.findRequiredViewAsType(source, R.id.line_quality_chart, "field 'lineQualityChart'", LineChart.class);
        target.tvSafeInspectTotal = Utils.findRequiredViewAsType(source, R.id.tv_safe_inspect_total, "field 'tvSafeInspectTotal'", TextView.class);
        target.tvSafeReformedCount = Utils.findRequiredViewAsType(source, R.id.tv_safe_reformed_count, "field 'tvSafeReformedCount'", TextView.class);
        target.tvSafeReformingCount = Utils.findRequiredViewAsType(source, R.id.tv_safe_reforming_count, "field 'tvSafeReformingCount'", TextView.class);
        target.tvSafeReformRate = Utils.findRequiredViewAsType(source, R.id.tv_safe_reform_rate, "field 'tvSafeReformRate'", TextView.class);
        target.tvQualityInspectTotal = Utils.findRequiredViewAsType(source, R.id.tv_quality_inspect_total, "field 'tvQualityInspectTotal'", TextView.class);
        target.tvQualityReformedCount = Utils.findRequiredViewAsType(source, R.id.tv_quality_reformed_count, "field 'tvQualityReformedCount'", TextView.class);
        target.tvQualityReformingCount = Utils.findRequiredViewAsType(source, R.id.tv_quality_reforming_count, "field 'tvQualityReformingCount'", TextView.class);
        target.tvQualityReformRate = Utils.findRequiredViewAsType(source, R.id.tv_quality_reform_rate, "field 'tvQualityReformRate'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before the views are cleared, so a repeated unbind hits the check
        // above.
        SafetyQualityChartFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any fragment code that touches these fields would meet null.
        target.lineSafeChart = null;
        target.lineQualityChart = null;
        target.tvSafeInspectTotal = null;
        target.tvSafeReformedCount = null;
        target.tvSafeReformingCount = null;
        target.tvSafeReformRate = null;
        target.tvQualityInspectTotal = null;
        target.tvQualityReformedCount = null;
        target.tvQualityReformingCount = null;
        target.tvQualityReformRate = null;
    }
}
