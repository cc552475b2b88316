/*
 * Binds DepartmentClockFragment's RecyclerView and four TextViews (clock info, two clock times and
 * work length) from the supplied root view. Unbind nulls them again; no listeners are attached, so
 * nothing else is released.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class DepartmentClockFragment_ViewBinding implements Unbinder {
  private DepartmentClockFragment target;

  public DepartmentClockFragment_ViewBinding(DepartmentClockFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clockInfoText = Utils.findRequiredViewAsType(source, R.id.tv_clock_info, "field 'clockInfoText'", TextView.class);
    // Field lockTime1Text maps to tv_clock_time1 and lockTime2Text to tv_clock_time2; the names
    // and ids differ, so trace the layout by id.
    target.lockTime1Text = Utils.findRequiredViewAsType(source, R.id.tv_clock_time1, "field 'lockTime1Text'", TextView.class);
    target.lockTime2Text = Utils.findRequiredViewAsType(source, R.id.tv_clock_time2, "field 'lockTime2Text'", TextView.class);
    target.workLength = Utils.findRequiredViewAsType(source, R.id.tv_work_length, "field 'workLength'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentClockFragment target = this.target;
    // A null target means unbind already ran, and calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clockInfoText = null;
    target.lockTime1Text = null;
    target.lockTime2Text = null;
    target.workLength = null;
  }
}
