/*
 * Binds a PresenceGroupChartFragment's title TextView and BarChart from an inflated view tree into
 * the fragment's fields, and unbind clears them again. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zallalia.qxn.wisdomsitepro.R;

public class PresenceGroupChartFragment_ViewBinding implements Unbinder {
  private PresenceGroupChartFragment target;

  public PresenceGroupChartFragment_ViewBinding(PresenceGroupChartFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the layout must contain both views.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    PresenceGroupChartFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.barChart = null;
  }
}
