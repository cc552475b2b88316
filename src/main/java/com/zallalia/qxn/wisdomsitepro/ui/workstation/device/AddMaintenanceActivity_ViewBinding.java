/*
 * Wires AddMaintenanceActivity's annotated fields to views in the layout and routes the clicks of
 * six views to its onViewClicked. The constructor looks up each view by id and fails if a required
 * view is absent or of the wrong type. It keeps the clickable views in its own fields so that
 * unbind can detach their listeners. unbind clears both the activity's fields and those listeners,
 * and can succeed only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private AddMaintenanceActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View view2131231018;

  private View view2131230958;

  private View view2131230987;

  private View view2131230993;

  private View view2131231062;

  private View view2131230821;

  public AddMaintenanceActivity_ViewBinding(AddMaintenanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddMaintenanceActivity_ViewBinding(final AddMaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the string names the field in the
    // error raised when the view is missing or of another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Clickable views are found first and cast separately, so the same View is stored for listener
    // removal and also assigned to the field.
    view = Utils.findRequiredView(source, R.id.item_device_name, "field 'deviceNameItem' and method 'onViewClicked'");
    target.deviceNameItem = Utils.castView(view, R.id.item_device_name, "field 'deviceNameItem'", InputItemView.class);
    view2131231018 = view;
    // The debouncing listener drops clicks that come in quick succession, then hands the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specificationItem = Utils.findRequiredViewAsType(source, R.id.item_specification, "field 'specificationItem'", InputItemView.class);
    target.codeItem = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'codeItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_person, "field 'personItem' and method 'onViewClicked'");
    target.personItem = Utils.castView(view, R.id.item_person, "field 'personItem'", InputItemView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partItem = Utils.findRequiredViewAsType(source, R.id.item_part, "field 'partItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_type, "field 'typeItem' and method 'onViewClicked'");
    target.typeItem = Utils.castView(view, R.id.item_type, "field 'typeItem'", InputItemView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_situation, "field 'situationItem' and method 'onViewClicked'");
    target.situationItem = Utils.castView(view, R.id.item_situation, "field 'situationItem'", InputItemView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'detailLayout'", LinearLayout.class);
    // The back and submit views have no field in the activity; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMaintenanceActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity once unbinding is done.
    target.titleText = null;
    target.deviceNameItem = null;
    target.specificationItem = null;
    target.codeItem = null;
    target.personItem = null;
    target.partItem = null;
    target.typeItem = null;
    target.situationItem = null;
    target.remarkEdit = null;
    target.detailLayout = null;

    // Removing the listeners stops later clicks on the retained views from reaching the activity.
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
