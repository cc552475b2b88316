/*
 * Looks up the title, the right-hand action and the back and settings buttons of an
 * InspectionListActivity. It stores tvTitle and tvRight on the activity and sends clicks on the
 * three buttons to its onViewClicked. unbind undoes all of it and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds the title bar of the inspection screens and routes tv_back, tv_setting and tv_right clicks to
 * onViewClicked. The quality and safety subclasses have no binding of their own and use this one.
 */
public class InspectionListActivity_ViewBinding implements Unbinder {
  private InspectionListActivity target;

  private View viewTvBack;

  private View viewTvRight;

  private View viewTvSetting;

  public InspectionListActivity_ViewBinding(InspectionListActivity target) {
    // With no root given, the search runs over the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionListActivity_ViewBinding(final InspectionListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been handled,
    // so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    // The listeners are cleared so the views no longer reach the activity through them.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
