/*
 * Wires AttendancePlaceSettingActivity to its layout. The title and right texts, an AMap MapView,
 * a RecyclerView and a workplace label become activity fields. tv_right, tv_back, ib_relocate and
 * tv_search all send their clicks to the single onViewClicked method. Views carrying a listener
 * are also kept here so that unbind can remove the listeners after nulling the fields; unbind
 * throws if it runs twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zallalia.qxn.wisdomsitepro.R;

public final class AttendancePlaceSettingActivity_ViewBinding implements Unbinder {
  private AttendancePlaceSettingActivity target;

  private View rightTextViewRef;
  private View backTextViewRef;
  private View relocateViewRef;
  /**
   * The back, relocate and search views have no activity field, so these references are the only
   * way unbind can reach them.
   */
  private View searchViewRef;

  public AttendancePlaceSettingActivity_ViewBinding(AttendancePlaceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendancePlaceSettingActivity_ViewBinding(final AttendancePlaceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // The view is found once and then cast, so the same instance serves both as the rightText
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The map view is only assigned here; this binding forwards none of the map's lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.workplaceText = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'workplaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backTextViewRef = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_relocate, "method 'onViewClicked'");
    relocateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    AttendancePlaceSettingActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call fails at the null check instead
    // of dereferencing cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.mapView = null;
    target.recyclerView = null;
    target.workplaceText = null;

    rightTextViewRef.setOnClickListener(null);
    rightTextViewRef = null;
    backTextViewRef.setOnClickListener(null);
    backTextViewRef = null;
    // Each removed listener held the activity, so detaching them cuts the views' path back to it.
    relocateViewRef.setOnClickListener(null);
    relocateViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
  }
}
