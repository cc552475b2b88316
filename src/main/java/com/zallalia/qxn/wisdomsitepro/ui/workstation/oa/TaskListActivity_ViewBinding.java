/*
 * Binds the task-list screen's header and pager views into TaskListActivity's fields. The
 * constructor also sends clicks on the back, right and help images to the activity's
 * onViewClicked. unbind() clears those fields and detaches the listeners, and it may run only
 * once.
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

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  private View view7f0902a8;

  private View view7f0902f0;

  private View view7f0902ca;

  /**
   * Searches the window's decor view, so the activity must have set its content view before this
   * runs.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so it is found once, cast, and kept in
    // view7f0902a8 for later detachment.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.iv_back, "field 'backImage'", ImageView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = Utils.castView(view, R.id.iv_right, "field 'rightImage'", ImageView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'helpImage' and method 'onViewClicked'");
    target.helpImage = Utils.castView(view, R.id.iv_help, "field 'helpImage'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are bound without listeners, so unbind() only nulls them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind() throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.titleText = null;
    target.rightImage = null;
    target.helpImage = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners are removed through the binder's own references, since the activity's fields
    // were nulled just above.
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
