/*
 * Attaches AttendanceSettingActivity to its layout. The constructor binds the title, the
 * right-hand text and five InputItemView rows (to work, off work, period, place and range) as
 * fields. Every one of these except the title, plus the tv_back view, gets a debouncing click
 * listener that calls the activity's single onViewClicked. Each clickable view is also kept in a
 * private reference. That way, after unbind has nulled the activity's fields, it can still reach
 * the views and detach their listeners. The binding must be built once and unbound once; a second
 * unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public final class AttendanceSettingActivity_ViewBinding implements Unbinder {
  private AttendanceSettingActivity target;

  private View rightTextViewRef;
  private View toWorkItemViewRef;
  private View offWorkItemViewRef;
  private View periodItemViewRef;
  private View placeItemViewRef;
  private View rangeItemViewRef;
  /**
   * Seven click-bearing views are tracked; tv_back is the only one without a matching field on the
   * activity.
   */
  private View backTextViewRef;

  public AttendanceSettingActivity_ViewBinding(AttendanceSettingActivity target) {
    // Searches the window's decor view, so the activity's content view has to be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceSettingActivity_ViewBinding(final AttendanceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Each InputItemView row follows the same steps: find, cast, store the reference, attach the
    // listener. A layout entry of the wrong class fails at castView with this field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.item_to_work, "field 'toWorkItem' and method 'onViewClicked'");
    target.toWorkItem = Utils.castView(view, R.id.item_to_work, "field 'toWorkItem'", InputItemView.class);
    toWorkItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All seven listeners call the same method. For example, a tap on item_range arrives with
        // that row as the argument, so onViewClicked must branch on the view's id.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_off_work, "field 'offWorkItem' and method 'onViewClicked'");
    target.offWorkItem = Utils.castView(view, R.id.item_off_work, "field 'offWorkItem'", InputItemView.class);
    offWorkItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_period, "field 'periodItem' and method 'onViewClicked'");
    target.periodItem = Utils.castView(view, R.id.item_period, "field 'periodItem'", InputItemView.class);
    periodItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_place, "field 'placeItem' and method 'onViewClicked'");
    target.placeItem = Utils.castView(view, R.id.item_place, "field 'placeItem'", InputItemView.class);
    placeItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_range, "field 'rangeItem' and method 'onViewClicked'");
    target.rangeItem = Utils.castView(view, R.id.item_range, "field 'rangeItem'", InputItemView.class);
    rangeItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tv_back is looked up only for its click handler and is never assigned to the activity.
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
    AttendanceSettingActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching its views after unbind. The listener
    // removal below then drops each view's captured reference back to the activity.
    target.titleText = null;
    target.rightText = null;
    target.toWorkItem = null;
    target.offWorkItem = null;
    target.periodItem = null;
    target.placeItem = null;
    target.rangeItem = null;

    rightTextViewRef.setOnClickListener(null);
    rightTextViewRef = null;
    toWorkItemViewRef.setOnClickListener(null);
    toWorkItemViewRef = null;
    offWorkItemViewRef.setOnClickListener(null);
    offWorkItemViewRef = null;
    periodItemViewRef.setOnClickListener(null);
    periodItemViewRef = null;
    placeItemViewRef.setOnClickListener(null);
    placeItemViewRef = null;
    rangeItemViewRef.setOnClickListener(null);
    rangeItemViewRef = null;
    // tv_back is cleared like the others even though the activity never held it as a field.
    backTextViewRef.setOnClickListener(null);
    backTextViewRef = null;
  }
}
