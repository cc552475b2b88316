/*
 * Looks up AppManagerActivity's six view fields in a source view. It attaches a debouncing click
 * listener to the back icon that calls the activity's onViewClicked. The icon itself is kept so
 * unbind can remove that listener. unbind clears every bound field and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AppManagerActivity's title bar, list, empty view and refresh layout, and routes clicks
 * from the back icon to onViewClicked.
 */
public class AppManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a second unbind call is detected.
   */
  private AppManagerActivity target;

  /**
   * Held only so unbind can detach the listener; the activity keeps no field for the back icon.
   */
  private View ivBackView;

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    // The decor view is the lookup root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view has a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back icon binds only a method, so the view is stored here and not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AppManagerActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;

    // Removes the listener so the back icon no longer holds the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
