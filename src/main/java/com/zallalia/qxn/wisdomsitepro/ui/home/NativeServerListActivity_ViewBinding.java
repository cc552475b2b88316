/*
 * Connects NativeServerListActivity's view fields to the views in its layout by id. It routes
 * clicks on the back icon, apply button, address bar and jump link to onViewClicked. The
 * constructor fills the fields and keeps each clickable view, so unbind can later null the fields
 * and detach those listeners. unbind may be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NativeServerListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NativeServerListActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View ivBackClick;
  private View tvApplyClick;
  private View layoutAddressClick;
  private View tvJumpClick;

  public NativeServerListActivity_ViewBinding(NativeServerListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NativeServerListActivity_ViewBinding(final NativeServerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method, so a layout
    // without one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layout_address' and method 'onViewClicked'");
    target.layout_address = Utils.castView(view, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    layoutAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jumpText' and method 'onViewClicked'");
    target.jumpText = Utils.castView(view, R.id.tv_jump, "field 'jumpText'", TextView.class);
    tvJumpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NativeServerListActivity target = this.target;
    // A second unbind fails fast instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvApply = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.layout_address = null;
    target.tvAddress = null;
    target.jumpText = null;

    // Detaching the listeners drops their references to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;
    layoutAddressClick.setOnClickListener(null);
    layoutAddressClick = null;
    tvJumpClick.setOnClickListener(null);
    tvJumpClick = null;
  }
}
