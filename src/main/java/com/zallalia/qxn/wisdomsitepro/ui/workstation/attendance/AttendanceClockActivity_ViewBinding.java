/*
 * Connects AttendanceClockActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's field. It then attaches listeners that forward clicks to
 * onViewClicked and radio check changes to onCheckedChanged. Views that carry a listener are also
 * kept here so that unbind can detach those listeners after nulling the activity's fields. Unbind
 * only works after construction and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class AttendanceClockActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a null value marks the binding as
   * already cleared.
   */
  private AttendanceClockActivity target;

  private View rightTextViewRef;
  private View clockRbViewRef;
  private View statisticsRbViewRef;
  /**
   * tv_back has no field on the activity, so this reference is the only handle unbind has for
   * removing its click listener.
   */
  private View backTextViewRef;

  public AttendanceClockActivity_ViewBinding(AttendanceClockActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceClockActivity_ViewBinding(final AttendanceClockActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightTextViewRef = view;
    // Both tv_right and tv_back call the same onViewClicked with the clicked view, so the activity
    // has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_clock, "field 'clockRb' and method 'onCheckedChanged'");
    target.clockRb = Utils.castView(view, R.id.rb_clock, "field 'clockRb'", RadioButton.class);
    clockRbViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the button and its new checked state straight through; rb_clock and rb_statistics
        // share this one handler.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_statistics, "field 'statisticsRb' and method 'onCheckedChanged'");
    target.statisticsRb = Utils.castView(view, R.id.rb_statistics, "field 'statisticsRb'", RadioButton.class);
    statisticsRbViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceClockActivity target = this.target;
    // A second call finds target already null and throws here instead of touching references that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.clockRb = null;
    target.statisticsRb = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    rightTextViewRef.setOnClickListener(null);
    rightTextViewRef = null;
    ((CompoundButton) clockRbViewRef).setOnCheckedChangeListener(null);
    clockRbViewRef = null;
    ((CompoundButton) statisticsRbViewRef).setOnCheckedChangeListener(null);
    statisticsRbViewRef = null;
    backTextViewRef.setOnClickListener(null);
    backTextViewRef = null;
  }
}
