/*
 * Connects AddEditDeviceActivity's annotated fields and its click handler to views in the inflated
 * layout. The constructor finds each required view by id under the given root and assigns it to
 * the activity's field. For tv_right, tv_submit and tv_back it installs a debouncing listener that
 * forwards to onViewClicked. It keeps those three views so unbind can detach their listeners and
 * null every field; a second unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddEditDeviceActivity_ViewBinding implements Unbinder {
  private AddEditDeviceActivity target;

  /**
   * Views that carry listeners, held only so unbind can clear them: tv_right here, then tv_submit
   * and tv_back in the next two fields.
   */
  private View view2131298068;

  private View view2131298123;

  private View view2131297640;

  @UiThread
  public AddEditDeviceActivity_ViewBinding(AddEditDeviceActivity target) {
    // With no root given, lookups run under the window's decor view, so the layout must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditDeviceActivity_ViewBinding(final AddEditDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view2131298068 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceAccountItem = Utils.findRequiredViewAsType(source, R.id.item_device_account, "field 'deviceAccountItem'", InputItemView.class);
    target.deviceNameItem = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'deviceNameItem'", InputItemView.class);
    target.devicePasswordItem = Utils.findRequiredViewAsType(source, R.id.item_device_password, "field 'devicePasswordItem'", InputItemView.class);
    target.belongProjectItem = Utils.findRequiredViewAsType(source, R.id.item_belong_project, "field 'belongProjectItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditDeviceActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.deviceAccountItem = null;
    target.deviceNameItem = null;
    target.devicePasswordItem = null;
    target.belongProjectItem = null;
    target.submitText = null;

    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
