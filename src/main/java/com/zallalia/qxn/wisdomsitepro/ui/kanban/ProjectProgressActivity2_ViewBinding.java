/*
 * Binds ProjectProgressActivity2's title, right-hand text, refresh layout, list and empty-state
 * container to its fields by resource id. Clicks on the right-hand text and on the back view both
 * go to the same onViewClicked. Both views are kept in fields so unbind can remove their
 * listeners. After unbind the binding is cleared, and calling unbind again throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProjectProgressActivity2_ViewBinding implements Unbinder {
  private ProjectProgressActivity2 target;

  private View rightView;

  private View backView;

  public ProjectProgressActivity2_ViewBinding(ProjectProgressActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectProgressActivity2_ViewBinding(final ProjectProgressActivity2 target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    View view;
    // The right-hand view is both a field and a click source, so it is found once, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);

    // Both click handlers call the same onViewClicked, so the activity must tell the views apart
    // by the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectProgressActivity2 target = this.target;
    // The null check makes unbind single-use: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;

    // Both listeners are removed so neither view keeps the activity reachable after unbind.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
