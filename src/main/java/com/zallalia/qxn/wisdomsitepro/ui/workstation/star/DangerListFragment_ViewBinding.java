/*
 * Connects DangerListFragment to its inflated layout. The constructor looks up four views by id,
 * assigns them to the fragment's fields, and sends clicks on the filter text through a debouncing
 * listener to onViewClicked. unbind reverses this by nulling the fields and removing the listener.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DangerListFragment_ViewBinding implements Unbinder {
  private DangerListFragment target;

  /**
   * Holds the filter view so that unbind can remove its click listener.
   */
  private View view7f090604;

  public DangerListFragment_ViewBinding(final DangerListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
    target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DangerListFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.filterText = null;

    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
