/*
 * Binds MyHardwareApplyActivity's title, right-button, list, empty-state and refresh views into
 * its fields. It also attaches click listeners to the right button and the back view. tv_right is
 * both a bound field and a click target, so it is looked up once, cast for the field and given the
 * listener. Views are found under the decor view unless another root is given. unbind clears every
 * field and listener and the target, and it throws if the bindings were already cleared.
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

public class MyHardwareApplyActivity_ViewBinding implements Unbinder {
  private MyHardwareApplyActivity target;

  /**
   * Stored so unbind can detach the right button's listener.
   */
  private View view2131298068;

  /**
   * Stored so unbind can detach the back view's listener.
   */
  private View view2131296936;

  @UiThread
  public MyHardwareApplyActivity_ViewBinding(MyHardwareApplyActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHardwareApplyActivity_ViewBinding(final MyHardwareApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One required lookup serves both the field and the click binding; it throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298068 = view;
    // The debouncing listener suppresses quick repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of these required lookups throws if its id is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHardwareApplyActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;

    // Removing the listeners releases the references they hold to the activity.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
