/*
 * Binds WorkstationDetailFragment's view fields: the constructor looks up five views in the
 * inflated layout and assigns them to the fragment, and unbind sets those fields back to null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkstationDetailFragment_ViewBinding implements Unbinder {
  private WorkstationDetailFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has the wrong type, and the
   * field name appears in the error message.
   */
  public WorkstationDetailFragment_ViewBinding(WorkstationDetailFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'backText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkstationDetailFragment target = this.target;
    // Unbinding works only once, because target is cleared below and a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleLayout = null;
    target.backText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
