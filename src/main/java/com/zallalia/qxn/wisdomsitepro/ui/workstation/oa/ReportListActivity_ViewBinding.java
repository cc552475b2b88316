/*
 * Connects ReportListActivity's title, tab strip and pager fields, and routes clicks on iv_back,
 * iv_right and iv_help to onViewClicked. Each view is found by id in the source view and cast to
 * the field's type, and a missing id or wrong type throws. Each click uses a debouncing listener,
 * so rapid repeat taps are dropped. unbind nulls the fields, detaches the three listeners, and
 * throws if the bindings were already cleared.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewIvHelp;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // With only the activity given, ids are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // These three ids have no field of their own; each is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target locally allows this.target to be nulled first, so a repeated unbind throws
    // instead of clearing twice.
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener releases its reference to the activity before the view reference is
    // dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
