/*
 * Connects WeatherYearViewActivity to its layout. It stores the title, right-hand text and
 * calendar views in the activity's fields and sends clicks on tv_right and tv_back to
 * onViewClicked. unbind may be called once; it clears those fields and detaches both listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;

public class WeatherYearViewActivity_ViewBinding implements Unbinder {
  private WeatherYearViewActivity target;

  private View rightView;
  private View backView;

  public WeatherYearViewActivity_ViewBinding(WeatherYearViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherYearViewActivity_ViewBinding(final WeatherYearViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is looked up once and then cast, so the stored field and the clickable view are the
    // same object.
    View rightTextView = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(rightTextView, R.id.tv_right, "field 'rightText'", TextView.class);
    rightView = rightTextView;
    rightTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // tv_back only takes clicks, so it is kept here for unbind but not stored in the activity.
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
    WeatherYearViewActivity target = this.target;
    // this.target is cleared first, so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.calendarView = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
