/*
 * Binds ClockFragment's attendance screen views, searching only within the view passed as source.
 * These cover the user's avatar, name and job, and the to-work and off-work times, clock times and
 * addresses. They also cover the clock button area, location info, the relocate row and two plain
 * dot views. Three of them get debouncing click listeners that forward to the fragment's
 * onViewClicked: the attendance date, rl_clock and tv_relocate. Unbind nulls all eighteen fields
 * and then detaches those three listeners; it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ClockFragment_ViewBinding implements Unbinder {
  private ClockFragment target;

  /**
   * Only the three clickable views are kept here; the other fifteen bound views need no cleanup
   * beyond nulling their fields.
   */
  private View attendanceDateViewRef;
  private View clockRLViewRef;
  private View relocateTextViewRef;

  /**
   * Unlike the activity bindings, there is no overload that finds the root itself; every lookup
   * searches only the supplied source view.
   */
  public ClockFragment_ViewBinding(final ClockFragment target, View source) {
    this.target = target;

    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.jobText = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'jobText'", TextView.class);
    // The description names both the field and the method, so a missing tv_attendance_date throws
    // with a message covering both uses.
    view = Utils.findRequiredView(source, R.id.tv_attendance_date, "field 'attendanceDateText' and method 'onViewClicked'");
    target.attendanceDateText = Utils.castView(view, R.id.tv_attendance_date, "field 'attendanceDateText'", TextView.class);
    attendanceDateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.toWorkTimeText = Utils.findRequiredViewAsType(source, R.id.tv_to_work_time, "field 'toWorkTimeText'", TextView.class);
    target.toWorkClockTimeText = Utils.findRequiredViewAsType(source, R.id.tv_to_work_clock_time, "field 'toWorkClockTimeText'", TextView.class);
    target.toWorkAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_to_work, "field 'toWorkAddressText'", TextView.class);
    target.offWorkTimeText = Utils.findRequiredViewAsType(source, R.id.tv_off_work_time, "field 'offWorkTimeText'", TextView.class);
    target.offWorkClockTimeText = Utils.findRequiredViewAsType(source, R.id.tv_off_work_clock_time, "field 'offWorkClockTimeText'", TextView.class);
    target.offWorkAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_off_work, "field 'offWorkAddressText'", TextView.class);
    target.clockText = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'clockText'", TextView.class);
    target.clockTimeText = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'clockTimeText'", TextView.class);
    target.locationInfoText = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'locationInfoText'", TextView.class);
    // rl_clock is a RelativeLayout that serves as a click target; its taps reach the same
    // onViewClicked as the date and relocate views.
    view = Utils.findRequiredView(source, R.id.rl_clock, "field 'clockRL' and method 'onViewClicked'");
    target.clockRL = Utils.castView(view, R.id.rl_clock, "field 'clockRL'", RelativeLayout.class);
    clockRLViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // relocateLayout gets no listener; relocate clicks are handled on tv_relocate instead.
    target.relocateLayout = Utils.findRequiredViewAsType(source, R.id.ll_relocate, "field 'relocateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relocate, "field 'relocateText' and method 'onViewClicked'");
    target.relocateText = Utils.castView(view, R.id.tv_relocate, "field 'relocateText'", TextView.class);
    relocateTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These are plain lookups with no class check, which suits fields declared as View; any view
    // class in the layout is accepted.
    target.dotMorningView = Utils.findRequiredView(source, R.id.view_dot_morning, "field 'dotMorningView'");
    target.offWorkDotView = Utils.findRequiredView(source, R.id.view_off_work_dot, "field 'offWorkDotView'");
  }

  @Override
  public void unbind() {
    ClockFragment target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.nameText = null;
    target.jobText = null;
    target.attendanceDateText = null;
    target.toWorkTimeText = null;
    target.toWorkClockTimeText = null;
    target.toWorkAddressText = null;
    target.offWorkTimeText = null;
    target.offWorkClockTimeText = null;
    target.offWorkAddressText = null;
    target.clockText = null;
    target.clockTimeText = null;
    target.locationInfoText = null;
    target.clockRL = null;
    target.relocateLayout = null;
    target.relocateText = null;
    target.dotMorningView = null;
    target.offWorkDotView = null;

    // Each removed listener captured the fragment, so detaching them releases the views' hold on
    // it.
    attendanceDateViewRef.setOnClickListener(null);
    attendanceDateViewRef = null;
    clockRLViewRef.setOnClickListener(null);
    clockRLViewRef = null;
    relocateTextViewRef.setOnClickListener(null);
    relocateTextViewRef = null;
  }
}
