/*
 * Looks up the views of ProjectOverviewBrandActivity's layout by resource id, stores them in the
 * activity's fields, and routes clicks on the back view to the activity's onViewClicked.
 * Construction does all the binding at once, and unbind reverses it. The backView field keeps the
 * clicked view so unbind can detach its listener. A binding can be unbound only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ProjectOverviewBrandActivity_ViewBinding implements Unbinder {
  private ProjectOverviewBrandActivity target;

  private View backView;

  public ProjectOverviewBrandActivity_ViewBinding(ProjectOverviewBrandActivity target) {
    // With no root view given, lookups run under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectOverviewBrandActivity_ViewBinding(final ProjectOverviewBrandActivity target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'baseLayout'", LinearLayout.class);
    target.unitLayout = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'unitLayout'", LinearLayout.class);
    target.institutionLayout = Utils.findRequiredViewAsType(source, R.id.ll_institution, "field 'institutionLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", LinearLayout.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectOverviewBrandActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.baseLayout = null;
    target.unitLayout = null;
    target.institutionLayout = null;
    target.contentLayout = null;
    target.imagesRV = null;

    // Clearing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
