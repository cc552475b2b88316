/*
 * Binds RegisterInfoActivity's views by id and routes taps on the head image, the verify row and
 * the back arrow to onViewClicked. Each binding fails if its view is missing or has the wrong
 * type, and unbind clears fields and listeners once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  private View headView;

  private View verifyView;

  private View backView;

  @UiThread
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once but used twice: stored in the ivHead field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    // The debouncing listener drops taps that follow too quickly after another, so one fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvIsVerify = Utils.findRequiredViewAsType(source, R.id.tv_is_verify, "field 'tvIsVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify, "field 'llVerify' and method 'onViewClicked'");
    target.llVerify = Utils.castView(view, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    // Bound to the method only; the back arrow is kept in backView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.recyclerView = null;
    target.tvIsVerify = null;
    target.llVerify = null;
    target.tvHead = null;
    target.ivVerify = null;

    // Listeners are detached so the views no longer call into the released activity.
    headView.setOnClickListener(null);
    headView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
