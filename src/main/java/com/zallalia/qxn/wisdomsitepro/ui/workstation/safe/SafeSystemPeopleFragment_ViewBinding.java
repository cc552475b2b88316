/*
 * Fills SafeSystemPeopleFragment's list, refresh container and empty-state group from a root view
 * the caller supplies, then clears them again on unbind. There is no decor-view constructor, so
 * the caller must pass the fragment's inflated view. No listeners are attached, so unbind only
 * nulls the three fields, and it throws if called twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeSystemPeopleFragment_ViewBinding implements Unbinder {
  private SafeSystemPeopleFragment target;

  public SafeSystemPeopleFragment_ViewBinding(SafeSystemPeopleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Typed as a plain ViewGroup, so the empty-state layout may use any container class.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SafeSystemPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
