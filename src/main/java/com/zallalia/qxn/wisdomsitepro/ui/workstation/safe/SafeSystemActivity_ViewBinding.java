/*
 * Connects SafeSystemActivity's title text, tab strip and pager fields to views in its layout, and
 * routes clicks on the back and right-hand views to the activity's onViewClicked handler. The
 * constructor looks up each view by id and throws if any is missing or of the wrong type. It keeps
 * the two clicked views in fields so unbind can detach their listeners later. unbind may run only
 * once: it nulls the activity's fields and listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SafeSystemActivity_ViewBinding implements Unbinder {
  private SafeSystemActivity target;

  private View view7f09017a;

  private View view7f0902be;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs or the required lookups fail.
   */
  public SafeSystemActivity_ViewBinding(SafeSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSystemActivity_ViewBinding(final SafeSystemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Both views share one handler, which receives the clicked view so it can tell them apart; the
    // debouncing listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSystemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
