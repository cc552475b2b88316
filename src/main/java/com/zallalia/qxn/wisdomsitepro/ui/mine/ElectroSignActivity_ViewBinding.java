/*
 * Looks up ElectroSignActivity's views in a root view, stores them in the activity's fields, and
 * connects the tv_right and iv_back views to the activity's onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set. unbind undoes this once: it nulls the fields, removes both listeners,
 * and throws if it is called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds ElectroSignActivity's title, share action, seat count and worker list, and routes clicks
 * from the back icon and the share action to onViewClicked.
 */
public class ElectroSignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how unbind detects a
   * repeat call.
   */
  private ElectroSignActivity target;

  /**
   * Kept only so unbind can remove its listener, because the activity has no field for the back
   * icon.
   */
  private View ivBackView;

  private View tvRightView;

  @UiThread
  public ElectroSignActivity_ViewBinding(ElectroSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectroSignActivity_ViewBinding(final ElectroSignActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Looked up once as a plain View because it is both the rightText field and a click source;
    // the description string names both uses in the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores clicks on every debounced view until a re-enable step
    // posted to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signNumText = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'signNumText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    ElectroSignActivity target = this.target;
    // Throwing instead of returning quietly makes a doubled unbind show up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.signNumText = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which the
    // views would otherwise keep.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
