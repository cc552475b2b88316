/*
 * Connects OperateAccountListActivity to its layout. It finds six views by id, casts them into the
 * activity's fields, and gives the right, filter and back views click listeners that all call
 * onViewClicked. The clicked views are kept so unbind can detach their listeners and null the
 * fields, and a second unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateAccountListActivity_ViewBinding implements Unbinder {
  private OperateAccountListActivity target;

  /**
   * Kept only for unbind. The back view has no field in the activity, so this is the only
   * reference to it here.
   */
  private View rightClickView;
  private View filterClickView;
  private View backClickView;

  public OperateAccountListActivity_ViewBinding(OperateAccountListActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OperateAccountListActivity_ViewBinding(final OperateAccountListActivity target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightClickView = view;
    // A debouncing listener drops a click that comes right after another, so a quick double tap
    // cannot open two screens or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
    target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperateAccountListActivity target = this.target;
    // A second unbind fails at once instead of nulling a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.filterText = null;

    // The listeners refer to the activity, so they are detached to stop the views keeping it
    // reachable.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
