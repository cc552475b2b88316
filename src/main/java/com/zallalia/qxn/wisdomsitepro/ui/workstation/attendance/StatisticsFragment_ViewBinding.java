/*
 * Binds the views of StatisticsFragment's inflated layout to eighteen fields on the fragment.
 * Three views also get click listeners that send the clicked view to target.onViewClicked, so that
 * one method has to tell them apart by the view it receives. Unlike the activity bindings, there
 * is no decor-view constructor: the caller passes the root of the fragment's own view hierarchy.
 * Calling unbind once, when that hierarchy is discarded, clears every stored view and listener, so
 * the fragment can outlive its views without holding them.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;

public final class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the single permitted unbind call; unbind reads it, checks
   * it, then nulls it before touching any view.
   */
  private StatisticsFragment target;

  private View view7f0902b5;

  private View view7f0901fa;

  private View view7f0902fb;

  /**
   * source must be the root that contains every id used below; a missing id or a view of another
   * type stops construction with an exception naming the field.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.jobText = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'jobText'", TextView.class);
    // This lookup serves both a field and a click handler, so the view is fetched once untyped,
    // stored for listener removal, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_department_statistics, "field 'departmentStatisticsText' and method 'onViewClicked'");
    target.departmentStatisticsText = Utils.castView(view, R.id.tv_department_statistics, "field 'departmentStatisticsText'", TextView.class);
    view7f0902b5 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalHoursText = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'totalHoursText'", TextView.class);
    target.attendanceDayText = Utils.findRequiredViewAsType(source, R.id.tv_attendance_day, "field 'attendanceDayText'", TextView.class);
    target.exceptionDayText = Utils.findRequiredViewAsType(source, R.id.tv_exception_day, "field 'exceptionDayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'monthDayText' and method 'onViewClicked'");
    target.monthDayText = Utils.castView(view, R.id.tv_month_day, "field 'monthDayText'", TextView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yearText = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearText'", TextView.class);
    target.lunarText = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'lunarText'", TextView.class);
    // The cast is checked against the calendar library's CalendarView class, so the layout must
    // use that exact widget type or a subclass.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.clockCountText = Utils.findRequiredViewAsType(source, R.id.tv_clock_count, "field 'clockCountText'", TextView.class);
    target.toWorkClockTimeText = Utils.findRequiredViewAsType(source, R.id.tv_to_work_clock_time, "field 'toWorkClockTimeText'", TextView.class);
    target.toWorkAddressText = Utils.findRequiredViewAsType(source, R.id.tv_to_work_address, "field 'toWorkAddressText'", TextView.class);
    target.offWorkClockTimeText = Utils.findRequiredViewAsType(source, R.id.tv_off_work_clock_time, "field 'offWorkClockTimeText'", TextView.class);
    target.offWorkAddressText = Utils.findRequiredViewAsType(source, R.id.tv_off_work_address, "field 'offWorkAddressText'", TextView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'footerLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The today view is wired only for clicks and gets no fragment field; view7f0901fa exists
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.fl_today, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind fails here before any field is touched; past this point the stored views are
    // already null and would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the discarded hierarchy; the
    // fragment must not read them after unbind.
    target.avatarImage = null;
    target.nameText = null;
    target.jobText = null;
    target.departmentStatisticsText = null;
    target.totalHoursText = null;
    target.attendanceDayText = null;
    target.exceptionDayText = null;
    target.monthDayText = null;
    target.yearText = null;
    target.lunarText = null;
    target.calendarView = null;
    target.clockCountText = null;
    target.toWorkClockTimeText = null;
    target.toWorkAddressText = null;
    target.offWorkClockTimeText = null;
    target.offWorkAddressText = null;
    target.footerLayout = null;
    target.scrollView = null;

    // Listeners are removed in a different order from the one they were attached in; the order
    // does not matter, because each removal is independent.
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
  }
}
