/*
 * Attaches the views of a SafeQualityLogActivity layout to its fields, using ButterKnife's
 * Unbinder contract, and sends clicks on the right and back text views to its onViewClicked
 * method. The constructor looks up each required view under the source root and assigns it to the
 * activity. It also keeps the two clickable views so that unbind can detach their listeners later.
 * Unbind works only once after construction: it clears the activity's view fields and the held
 * views, and a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ClearEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeQualityLogActivity_ViewBinding implements Unbinder {
  private SafeQualityLogActivity target;

  private View view2131298068;

  private View view2131297640;

  public SafeQualityLogActivity_ViewBinding(SafeQualityLogActivity target) {
    // Using the window's decor view as the root means the content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SafeQualityLogActivity_ViewBinding(final SafeQualityLogActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is both a field and a click target, so it is fetched as a plain View, cast for the
    // field, and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view2131298068 = view;
    // The debouncing listener ignores clicks that arrive in quick succession. Both views share one
    // handler, so onViewClicked must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", ClearEditTextView.class);
    // tv_back has no field; this held reference is the only way unbind can reach it to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeQualityLogActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.searchEdit = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
