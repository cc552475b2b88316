/*
 * Connects a WeatherActivity to its layout. The constructor fills the activity's title, weather,
 * week and date text views and its recycler view. It also routes clicks on the back, left and
 * right views to the activity's onViewClicked. The three clickable views are stored privately so
 * unbind can detach their listeners after nulling every activity field. unbind may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  private View backView;

  private View leftView;

  private View rightView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view first;
   * otherwise the first required lookup throws.
   */
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    View view;
    // When a view is both a field and a click target, one findRequiredView result serves both
    // roles: castView checks the type for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'backText' and method 'onViewClicked'");
    target.backText = Utils.castView(view, R.id.tv_back, "field 'backText'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.todayWeatherText = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'todayWeatherText'", TextView.class);
    target.weekDateText = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'weekDateText'", TextView.class);
    target.week1Text = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'week1Text'", TextView.class);
    target.week2Text = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'week2Text'", TextView.class);
    target.week3Text = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'week3Text'", TextView.class);
    target.currentDateText = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'currentDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftImage' and method 'onViewClicked'");
    // castView throws if the view under tv_left is not an ImageView.
    target.leftImage = Utils.castView(view, R.id.tv_left, "field 'leftImage'", ImageView.class);
    leftView = view;
    // Every listener forwards to the same onViewClicked with the clicked view, and the debouncing
    // base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = Utils.castView(view, R.id.tv_right, "field 'rightImage'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.backText = null;
    target.titleText = null;
    target.todayWeatherText = null;
    target.weekDateText = null;
    target.week1Text = null;
    target.week2Text = null;
    target.week3Text = null;
    target.currentDateText = null;
    target.leftImage = null;
    target.rightImage = null;
    target.recyclerView = null;

    // The listeners hold the constructor's target parameter, so they must be removed here or the
    // views would keep reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
