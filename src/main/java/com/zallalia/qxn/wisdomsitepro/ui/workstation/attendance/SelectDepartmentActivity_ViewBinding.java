/*
 * Connects SelectDepartmentActivity's layout to its fields. The constructor looks up nine views by
 * id and stores them on the target. It also attaches click listeners to three views, and all three
 * forward to target.onViewClicked. The target and those three clicked views are kept here so that
 * unbind can later null the target's view fields and detach the listeners. Each binding can be
 * unbound only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelectDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the binding as
   * already released.
   */
  private SelectDepartmentActivity target;

  private View view7f090039;

  private View view7f0901d0;

  private View view7f0903a8;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.departmentText = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentText'", TextView.class);
    // The description names both the field and the click method; Utils uses it only in the
    // exception message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'chooseAllText' and method 'onViewClicked'");
    target.chooseAllText = Utils.castView(view, R.id.tv_choose_all, "field 'chooseAllText'", TextView.class);
    view7f090039 = view;
    // The debouncing listener suppresses clicks fired in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'footerLayout'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back view has no field on the target; view7f0901d0 is its only reference, kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDepartmentActivity target = this.target;
    // Checking before anything is cleared makes a second unbind fail with this message, rather
    // than with a NullPointerException on the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.departmentText = null;
    target.chooseAllText = null;
    target.recyclerView = null;
    target.infoText = null;
    target.submitText = null;
    target.footerLayout = null;
    target.llNoData = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    view7f090039.setOnClickListener(null);
    view7f090039 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
