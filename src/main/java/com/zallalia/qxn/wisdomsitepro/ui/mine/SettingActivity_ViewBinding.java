/*
 * Looks up SettingActivity's title, list and logout views in a root view, stores them in the
 * activity's fields, and connects the logout view and the back icon to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the decor view as the root, so the
 * content view must already be set. unbind clears everything once and throws if it is called
 * again.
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
 * Binds SettingActivity's title, list and logout view, and routes clicks from the back icon and
 * logout to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here signals a repeat call.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the back icon.
   */
  private View ivBackView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the logoutText field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'logoutText' and method 'onViewClicked'");
    target.logoutText = Utils.castView(view, R.id.tv_logout, "field 'logoutText'", TextView.class);
    tvLogoutView = view;
    // Debouncing keeps a double tap from calling doLogout twice, because later clicks are ignored
    // until the posted re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.logoutText = null;

    // Removing listeners frees the activity, which each anonymous listener references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
