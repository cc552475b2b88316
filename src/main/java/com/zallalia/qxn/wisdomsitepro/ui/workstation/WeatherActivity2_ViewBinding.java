/*
 * Connects WeatherActivity2 to its layout. The constructor looks up each view by id, stores it in
 * the matching field of the activity, and routes clicks on five views to the activity's one
 * onViewClicked method, which tells them apart by the view it receives. The clickable views are
 * also kept in this binding's own fields so unbind can detach their listeners later. The views
 * must already be in the tree when the constructor runs, and unbind may be called only once; after
 * it, the activity's bound fields are null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;

public class WeatherActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private WeatherActivity2 target;

  /**
   * Held only so unbind can remove the listeners attached to these views. tv_right is both an
   * activity field and one of these.
   */
  private View rightView;
  private View backView;
  private View leftView;
  private View arrowRightView;
  private View yearView;

  /**
   * The window's decor view is the search root, so every id is looked up in the activity's whole
   * view tree. If the layout is not set yet, the first required lookup fails.
   */
  public WeatherActivity2_ViewBinding(WeatherActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherActivity2_ViewBinding(final WeatherActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or, for the typed form, if the view is of
    // another class. The quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is both stored and clickable, so it is found once untyped and then cast. The same
    // View object gets the listener and fills the field.
    View rightTextView = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(rightTextView, R.id.tv_right, "field 'rightText'", TextView.class);
    rightView = rightTextView;
    // A debouncing listener ignores further clicks until the previous one has been handled, so a
    // quick double tap calls onViewClicked once.
    rightTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayWeatherText = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'todayWeatherText'", TextView.class);
    target.todayWeekDateText = Utils.findRequiredViewAsType(source, R.id.tv_today_week_date, "field 'todayWeekDateText'", TextView.class);
    target.week1Text = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'week1Text'", TextView.class);
    target.week2Text = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'week2Text'", TextView.class);
    target.week3Text = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'week3Text'", TextView.class);
    target.currentDateText = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'currentDateText'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'detailLayout'", RelativeLayout.class);
    target.dateInfoText = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'dateInfoText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
    target.recorderText = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'recorderText'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'imageView4'", ImageView.class);
    target.temperatureMorningText = Utils.findRequiredViewAsType(source, R.id.tv_temperature_morning, "field 'temperatureMorningText'", TextView.class);
    target.temperatureAfternoonText = Utils.findRequiredViewAsType(source, R.id.tv_temperature_afternoon, "field 'temperatureAfternoonText'", TextView.class);
    target.windMorningText = Utils.findRequiredViewAsType(source, R.id.tv_wind_morning, "field 'windMorningText'", TextView.class);
    target.windAfternoonText = Utils.findRequiredViewAsType(source, R.id.tv_wind_afternoon, "field 'windAfternoonText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailText'", TextView.class);
    // The remaining four views matter only for their clicks, so they are kept in this binding but
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow_right, "method 'onViewClicked'");
    arrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_view, "method 'onViewClicked'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherActivity2 target = this.target;
    // A second call throws, because the first call nulls this.target before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity must not use these fields, since they no longer point at
    // the views.
    target.titleText = null;
    target.rightText = null;
    target.todayWeatherText = null;
    target.todayWeekDateText = null;
    target.week1Text = null;
    target.week2Text = null;
    target.week3Text = null;
    target.currentDateText = null;
    target.calendarView = null;
    target.detailLayout = null;
    target.dateInfoText = null;
    target.remarkText = null;
    target.recorderText = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.temperatureMorningText = null;
    target.temperatureAfternoonText = null;
    target.windMorningText = null;
    target.windAfternoonText = null;
    target.detailText = null;

    // Removing each listener drops its captured reference to the activity, so these views stop
    // keeping the activity reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    arrowRightView.setOnClickListener(null);
    arrowRightView = null;
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
