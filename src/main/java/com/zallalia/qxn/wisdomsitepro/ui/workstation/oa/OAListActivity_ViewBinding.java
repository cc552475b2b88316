/*
 * Binds the OA list activity's views in Butter Knife style. The constructor finds each required
 * view under the source view, casts it, and stores it in the target's fields. It also attaches
 * debounced click listeners to the back, right and help icons, which forward to
 * target.onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds title, tabs and pager of the OA list screens, and routes iv_back, iv_right and iv_help
 * clicks to onViewClicked. The four list screens have no binding of their own and use this one.
 */
public class OAListActivity_ViewBinding implements Unbinder {
  private OAListActivity target;

  private View viewIvBack;

  private View viewIvRight;

  private View viewIvHelp;

  public OAListActivity_ViewBinding(OAListActivity target) {
    // This uses the window's decor view as the source, so it must run after the activity's content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OAListActivity_ViewBinding(final OAListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can detach its listener.
    viewIvBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OAListActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivBack = null;
    target.ivRight = null;
    target.ivHelp = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listener closures.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
