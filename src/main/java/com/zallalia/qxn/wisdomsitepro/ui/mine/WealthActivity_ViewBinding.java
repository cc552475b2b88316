/*
 * Looks up WealthActivity's title in a root view, stores it in titleText, and connects the back
 * icon to onViewClicked through a debouncing listener. The one-argument constructor uses the decor
 * view as the root, so the layout must be set first. unbind clears the field and the listener once
 * and throws if called again.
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

/**
 * Binds WealthActivity's title and routes clicks from the back icon to onViewClicked.
 */
public class WealthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks a repeat call.
   */
  private WealthActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View ivBackView;

  @UiThread
  public WealthActivity_ViewBinding(WealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthActivity_ViewBinding(final WealthActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Extra clicks are ignored until the posted re-enable step runs, so finish is called once per
    // tap burst.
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
    WealthActivity target = this.target;
    // A second unbind throws instead of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listener frees the activity, which the anonymous listener references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
