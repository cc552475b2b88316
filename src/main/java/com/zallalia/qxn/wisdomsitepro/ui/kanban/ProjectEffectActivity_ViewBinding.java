/*
 * Connects ProjectEffectActivity to its title, list, no-data layout and refresh layout by looking
 * each up by id in the given root and storing it in the activity's fields. A debounced click
 * listener on the back view calls onViewClicked with no arguments. unbind nulls these fields,
 * removes the listener and throws if run a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectEffectActivity_ViewBinding implements Unbinder {
  private ProjectEffectActivity target;

  private View backView;

  @UiThread
  public ProjectEffectActivity_ViewBinding(ProjectEffectActivity target) {
    // The single-argument form searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEffectActivity_ViewBinding(final ProjectEffectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the progress screen's binding, this one passes no view, so the method only needs
        // to handle one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEffectActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
