/*
 * Binds ApplyPlatformActivity's views to its fields and routes their clicks to its onViewClicked.
 * The constructor looks each id up in the source view, casts it to the field's type, stores it on
 * the target and, for clickable views, attaches a debouncing listener that forwards the clicked
 * view. Each clickable view is also kept in a field here so unbind can detach its listener and
 * clear every reference in turn.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Keeps the target and every clickable view so unbind can clear the activity's fields and remove
 * listeners that hold the target.
 */
public class ApplyPlatformActivity_ViewBinding implements Unbinder {
  private ApplyPlatformActivity target;

  /**
   * Each of these fields keeps one clickable view solely so unbind can remove its listener later.
   */
  private View view2131298068;

  private View view2131296400;

  private View view2131296417;

  private View view2131296416;

  private View view2131296398;

  private View view2131296407;

  private View view2131296406;

  private View view2131296399;

  private View view2131296411;

  private View view2131296410;

  private View view2131296936;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, as
   * onCreate does with setContentView before any lookup.
   */
  public ApplyPlatformActivity_ViewBinding(ApplyPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPlatformActivity_ViewBinding(final ApplyPlatformActivity target, View source) {
    this.target = target;

    View view;
    // The title only needs a reference, so it is found and cast without a listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes into the exception that findRequiredView or castView throws when
    // the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298068 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // released, so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every button follows the same three steps as tvRight: find by id, cast into the activity
    // field, keep the view here and forward its clicks.
    view = Utils.findRequiredView(source, R.id.btn_apply_software, "field 'applySoftwareBtn' and method 'onViewClicked'");
    target.applySoftwareBtn = Utils.castView(view, R.id.btn_apply_software, "field 'applySoftwareBtn'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_software_record, "field 'softwareRecordBtn' and method 'onViewClicked'");
    target.softwareRecordBtn = Utils.castView(view, R.id.btn_software_record, "field 'softwareRecordBtn'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_software_manager, "field 'softwareManagerBtn' and method 'onViewClicked'");
    target.softwareManagerBtn = Utils.castView(view, R.id.btn_software_manager, "field 'softwareManagerBtn'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_hardware, "field 'applyHardwareBtn' and method 'onViewClicked'");
    target.applyHardwareBtn = Utils.castView(view, R.id.btn_apply_hardware, "field 'applyHardwareBtn'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hardware_record, "field 'hardwareRecordBtn' and method 'onViewClicked'");
    target.hardwareRecordBtn = Utils.castView(view, R.id.btn_hardware_record, "field 'hardwareRecordBtn'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hardware_manager, "field 'hardwareManagerBtn' and method 'onViewClicked'");
    target.hardwareManagerBtn = Utils.castView(view, R.id.btn_hardware_manager, "field 'hardwareManagerBtn'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_native_service, "field 'applyNativeServiceBtn' and method 'onViewClicked'");
    target.applyNativeServiceBtn = Utils.castView(view, R.id.btn_apply_native_service, "field 'applyNativeServiceBtn'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_native_service_record, "field 'nativeServiceRecordBtn' and method 'onViewClicked'");
    target.nativeServiceRecordBtn = Utils.castView(view, R.id.btn_native_service_record, "field 'nativeServiceRecordBtn'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_native_service_manager, "field 'nativeServiceManagerBtn' and method 'onViewClicked'");
    target.nativeServiceManagerBtn = Utils.castView(view, R.id.btn_native_service_manager, "field 'nativeServiceManagerBtn'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity; it is looked up only to attach the click
    // handler that finishes the screen.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of touching views that have already
   * been released.
   */
  @Override
  public void unbind() {
    ApplyPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity itself
    // outlives its layout.
    target.tvTitle = null;
    target.tvRight = null;
    target.applySoftwareBtn = null;
    target.softwareRecordBtn = null;
    target.softwareManagerBtn = null;
    target.applyHardwareBtn = null;
    target.hardwareRecordBtn = null;
    target.hardwareManagerBtn = null;
    target.applyNativeServiceBtn = null;
    target.nativeServiceRecordBtn = null;
    target.nativeServiceManagerBtn = null;

    // Removing each listener drops the anonymous class and with it the last reference this
    // binding's views hold to the activity.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
