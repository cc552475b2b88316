/*
 * Connects AddOperateRecordActivity's fields to layout views and its onViewClicked method to six
 * clickable views. The constructor assigns every field and listener. clickViews keeps the listened
 * views so that unbind can detach exactly those listeners, and unbind may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

/**
 * Binds the activity's views by id and routes the clicks of the pickers, back and submit to
 * onViewClicked. unbind undoes both.
 */
public class AddOperateRecordActivity_ViewBinding implements Unbinder {
  private AddOperateRecordActivity target;

  private View[] clickViews;

  public AddOperateRecordActivity_ViewBinding(AddOperateRecordActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddOperateRecordActivity_ViewBinding(final AddOperateRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when an id is missing or holds another view type; the
    // quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.deviceNameItem = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'deviceNameItem'", InputItemView.class);
    target.specificationItem = Utils.findRequiredViewAsType(source, R.id.item_specification, "field 'specificationItem'", InputItemView.class);
    target.codeItem = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'codeItem'", InputItemView.class);
    target.personItem = Utils.findRequiredViewAsType(source, R.id.item_person, "field 'personItem'", InputItemView.class);
    target.startTimeItem = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'startTimeItem'", InputItemView.class);
    target.endTimeItem = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'endTimeItem'", InputItemView.class);
    target.placeItem = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'placeItem'", InputItemView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    // All six views call the same onViewClicked, which tells them apart by id; specificationItem,
    // codeItem and placeItem are bound but get no click listener.
    int[] ids = {R.id.tv_back, R.id.item_device_name, R.id.item_person, R.id.item_start_time, R.id.item_end_time,
        R.id.btn_submit};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each view gets its own listener, and every listener delegates to the target captured at
      // construction.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AddOperateRecordActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.deviceNameItem = null;
    target.specificationItem = null;
    target.codeItem = null;
    target.personItem = null;
    target.startTimeItem = null;
    target.endTimeItem = null;
    target.placeItem = null;
    target.remarkEdit = null;

    // Listeners are removed so the views no longer reach the activity through them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
