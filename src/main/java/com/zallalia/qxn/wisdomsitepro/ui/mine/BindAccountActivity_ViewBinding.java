/*
 * Looks up BindAccountActivity's title and two InputItemView rows in a source view. It gives the
 * two rows and the back icon debouncing listeners that all call the same onViewClicked. The three
 * clickable views are kept in private fields so unbind can detach their listeners. unbind nulls
 * the activity's fields and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

/**
 * Binds BindAccountActivity's title and its two account rows, and routes clicks from the back
 * icon and both rows to onViewClicked.
 */
public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which turns any later unbind call into an exception.
   */
  private BindAccountActivity target;

  /**
   * Held only for unbind; the back icon has no field on the activity.
   */
  private View backView;

  private View weiXinView;

  private View aliPayView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Lookups start from the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming titleText if tv_title is missing or is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // One lookup feeds both the weiXinItem field and the click listener. castView then checks that
    // the view really is an InputItemView.
    view = Utils.findRequiredView(source, R.id.item_weiXin, "field 'weiXinItem' and method 'onViewClicked'");
    target.weiXinItem = Utils.castView(view, R.id.item_weiXin, "field 'weiXinItem'", InputItemView.class);
    weiXinView = view;
    // Every listener in this class forwards the clicked view to onViewClicked, which tells the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_aliPay, "field 'aliPayItem' and method 'onViewClicked'");
    target.aliPayItem = Utils.castView(view, R.id.item_aliPay, "field 'aliPayItem'", InputItemView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon binds only the method, so it is kept in backView and not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    BindAccountActivity target = this.target;
    // Stops a second unbind from running against a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.weiXinItem = null;
    target.aliPayItem = null;

    // Removes each listener so no view keeps a reference to the activity through its captured
    // target.
    weiXinView.setOnClickListener(null);
    weiXinView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
