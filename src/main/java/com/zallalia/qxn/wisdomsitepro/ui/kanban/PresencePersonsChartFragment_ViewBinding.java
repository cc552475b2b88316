/*
 * Binds a PresencePersonsChartFragment's title TextView and LineChart from an inflated view tree
 * into the fragment's fields, and unbind nulls them. The constructor must run first, and unbind
 * may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zallalia.qxn.wisdomsitepro.R;

public class PresencePersonsChartFragment_ViewBinding implements Unbinder {
  private PresencePersonsChartFragment target;

  public PresencePersonsChartFragment_ViewBinding(PresencePersonsChartFragment target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is of the wrong type, so the layout needs
    // tv_title and line_chart.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    PresencePersonsChartFragment target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.lineChart = null;
  }
}
