/*
 * Connects DepartmentStatisticsActivity to its layout. The constructor binds the title, a
 * NestedScrollView, a department InputItemView row, a TabLayout with a ViewPager, the month-day,
 * year and lunar labels, and a third-party CalendarView. The department row, tv_back and fl_today
 * each get a debouncing listener calling the shared onViewClicked. Those three views are also kept
 * privately so that unbind can detach their listeners after nulling the activity's fields; unbind
 * throws if called twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public final class DepartmentStatisticsActivity_ViewBinding implements Unbinder {
  private DepartmentStatisticsActivity target;

  private View departmentItemViewRef;
  private View backTextViewRef;
  /**
   * todayViewRef holds fl_today, which, like tv_back, has no activity field and is reachable only
   * through this reference.
   */
  private View todayViewRef;

  public DepartmentStatisticsActivity_ViewBinding(DepartmentStatisticsActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentStatisticsActivity_ViewBinding(final DepartmentStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The class check is against InputItemView, the field's type; the tv_ prefix of the id plays
    // no part in it.
    view = Utils.findRequiredView(source, R.id.tv_item_department, "field 'departmentItem' and method 'onViewClicked'");
    target.departmentItem = Utils.castView(view, R.id.tv_item_department, "field 'departmentItem'", InputItemView.class);
    departmentItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The tab layout and view pager are only assigned here; this binding does not link them to
    // each other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.monthDayText = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'monthDayText'", TextView.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearText'", TextView.class);
    target.lunarText = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'lunarText'", TextView.class);
    // The calendar is only bound; this class registers none of its listeners.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // fl_today clicks also reach onViewClicked. For example, tapping it passes the fl_today view,
    // which the activity must tell apart from tv_back and the department row by id.
    view = Utils.findRequiredView(source, R.id.fl_today, "method 'onViewClicked'");
    todayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentStatisticsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.scrollView = null;
    target.departmentItem = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.monthDayText = null;
    target.yearText = null;
    target.lunarText = null;
    target.calendarView = null;

    // The listeners captured the activity, so removing them keeps the views from holding it after
    // unbind.
    departmentItemViewRef.setOnClickListener(null);
    departmentItemViewRef = null;
    backTextViewRef.setOnClickListener(null);
    backTextViewRef = null;
    todayViewRef.setOnClickListener(null);
    todayViewRef = null;
  }
}
