/*
 * Connects ProgressStatisticsActivity to its views: the constructor looks up each required view by
 * id in the given root, casts it and stores it in the activity's field. It also registers click
 * listeners on the back and see-progress views that forward the clicked view to onViewClicked.
 * unbind reverses this by nulling the activity's fields and removing both listeners, and a second
 * call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zallalia.qxn.wisdomsitepro.R;

public class ProgressStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private ProgressStatisticsActivity target;

  /**
   * Kept so unbind can remove the listener from these two views.
   */
  private View backView;

  private View seeProgressView;

  @UiThread
  public ProgressStatisticsActivity_ViewBinding(ProgressStatisticsActivity target) {
    // Using the window's decor view as the root searches the whole activity window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressStatisticsActivity_ViewBinding(final ProgressStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail here, rather than leaving the
    // field null for later code to hit.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.totalPeriodText = Utils.findRequiredViewAsType(source, R.id.tv_total_period, "field 'totalPeriodText'", TextView.class);
    target.remainDaysText = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'remainDaysText'", TextView.class);
    target.completeTaskText = Utils.findRequiredViewAsType(source, R.id.tv_complete_task, "field 'completeTaskText'", TextView.class);
    target.totalTasksText = Utils.findRequiredViewAsType(source, R.id.tv_total_tasks, "field 'totalTasksText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLayout'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'finishText'", TextView.class);
    target.ongoingText = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'ongoingText'", TextView.class);
    target.overdueText = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'overdueText'", TextView.class);
    target.notStartText = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'notStartText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_progress, "method 'onViewClicked'");
    seeProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressStatisticsActivity target = this.target;
    // Calling unbind twice throws, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity's fields from holding views after unbinding.
    target.titleText = null;
    target.totalPeriodText = null;
    target.remainDaysText = null;
    target.completeTaskText = null;
    target.totalTasksText = null;
    target.titleLayout = null;
    target.pieChart = null;
    target.lineChart = null;
    target.recyclerView = null;
    target.finishText = null;
    target.ongoingText = null;
    target.overdueText = null;
    target.notStartText = null;
    target.noDataLayout = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    seeProgressView.setOnClickListener(null);
    seeProgressView = null;
  }
}
