/*
 * Looks up VerifyServiceActivity's title and submit button in a root view, stores them in the
 * tvTitle and btnSure fields, and connects the button and the back icon to the activity's
 * onViewClicked through debouncing listeners. The one-argument constructor uses the decor view as
 * the root, so the content view must be set first. unbind clears both fields and both listeners
 * once and throws if called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds VerifyServiceActivity's title and submit button, and routes clicks from the back icon
 * and the button to onViewClicked.
 */
public class VerifyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null afterwards marks the bindings as released.
   */
  private VerifyServiceActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the back icon.
   */
  private View backView;

  private View sureView;

  @UiThread
  public VerifyServiceActivity_ViewBinding(VerifyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyServiceActivity_ViewBinding(final VerifyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the btnSure field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    // Debouncing ignores further clicks until the posted re-enable step runs, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    VerifyServiceActivity target = this.target;
    // Throws on a second unbind so the mistake is noticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSure = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous
    // listeners.
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
