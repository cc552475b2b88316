/*
 * Looks up the views of the compression and impermeability add screen by resource id, stores them
 * in fields of CompressionAndImpermeabilityAddActivity, and attaches debounced click listeners
 * that all forward to the activity's onViewClicked. The constructor does all the binding in one
 * pass, and unbind undoes it by clearing the activity's fields and detaching every listener. The
 * target and the nine clickable views are state shared between the two. Binding is expected once
 * per activity, followed by a single unbind, since a second unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class CompressionAndImpermeabilityAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a null value means the bindings have already been released.
   */
  private CompressionAndImpermeabilityAddActivity target;

  /**
   * These nine fields are kept only so unbind can remove the listeners the constructor set. For
   * back, submit and upload they are the sole references, because those views have no activity
   * field.
   */
  private View strengthGradeItemView;
  private View impermeabilityGradeItemView;
  private View maintenanceModeItemView;
  private View formingDateItemView;
  private View checkDateItemView;
  private View appearanceQualityView;
  private View backView;
  private View submitView;
  private View uploadView;

  /**
   * Searches from the window's decor view, so setContentView must already have run. Otherwise
   * every required lookup fails and the constructor throws.
   */
  public CompressionAndImpermeabilityAddActivity_ViewBinding(CompressionAndImpermeabilityAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, and ButterKnife throws IllegalStateException with the quoted
   * description when an id is missing or has the wrong type. The layout and these bindings
   * therefore have to change together.
   */
  public CompressionAndImpermeabilityAddActivity_ViewBinding(final CompressionAndImpermeabilityAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.checkNumberItem = Utils.findRequiredViewAsType(source, R.id.item_check_number, "field 'checkNumberItem'", InputItemView.class);
    target.entrustmentUnitItem = Utils.findRequiredViewAsType(source, R.id.item_entrustment_unit, "field 'entrustmentUnitItem'", InputItemView.class);
    target.witnessUnitItem = Utils.findRequiredViewAsType(source, R.id.item_witness_unit, "field 'witnessUnitItem'", InputItemView.class);
    target.witnessPersonItem = Utils.findRequiredViewAsType(source, R.id.item_witness_person, "field 'witnessPersonItem'", InputItemView.class);
    target.usePartItem = Utils.findRequiredViewAsType(source, R.id.item_use_part, "field 'usePartItem'", InputItemView.class);
    target.sampleNameItem = Utils.findRequiredViewAsType(source, R.id.item_sample_name, "field 'sampleNameItem'", InputItemView.class);
    // Clickable rows are bound in two steps, findRequiredView and then castView, so the same view
    // instance fills the typed field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.item_strength_grade, "field 'strengthGradeItem' and method 'onViewClicked'");
    target.strengthGradeItem = Utils.castView(view, R.id.item_strength_grade, "field 'strengthGradeItem'", InputItemView.class);
    strengthGradeItemView = view;
    // The debouncing listener ignores a further click on any debounced view until its re-enable
    // post has run on the main thread. This keeps a quick double tap from opening a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same onViewClicked with the clicked view, so the activity
        // must branch on that view's id to tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_Impermeability_grade, "field 'impermeabilityGradeItem' and method 'onViewClicked'");
    target.impermeabilityGradeItem = Utils.castView(view, R.id.item_Impermeability_grade, "field 'impermeabilityGradeItem'", InputItemView.class);
    impermeabilityGradeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_maintenance_mode, "field 'maintenanceModeItem' and method 'onViewClicked'");
    target.maintenanceModeItem = Utils.castView(view, R.id.item_maintenance_mode, "field 'maintenanceModeItem'", InputItemView.class);
    maintenanceModeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Rows such as age, check result and check unit only fill a field and get no listener, so taps
    // on them never reach onViewClicked.
    target.ageItem = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'ageItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_forming_date, "field 'formingDateItem' and method 'onViewClicked'");
    target.formingDateItem = Utils.castView(view, R.id.item_forming_date, "field 'formingDateItem'", InputItemView.class);
    formingDateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_date, "field 'checkDateItem' and method 'onViewClicked'");
    target.checkDateItem = Utils.castView(view, R.id.item_check_date, "field 'checkDateItem'", InputItemView.class);
    checkDateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.checkResultItem = Utils.findRequiredViewAsType(source, R.id.item_check_result, "field 'checkResultItem'", InputItemView.class);
    target.checkUnitItem = Utils.findRequiredViewAsType(source, R.id.item_check_unit, "field 'checkUnitItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_appearance_quality, "field 'appearanceQuality' and method 'onViewClicked'");
    target.appearanceQuality = Utils.castView(view, R.id.item_appearance_quality, "field 'appearanceQuality'", InputItemView.class);
    appearanceQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Back, submit and upload need only a click handler, so nothing is written into the activity.
    // The description string mentions only the method for that reason.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before anything else. A second call therefore fails with
    // a clear message instead of a NullPointerException on the listener fields nulled below.
    CompressionAndImpermeabilityAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field, so any of its code that runs
    // after unbind must not touch these views.
    target.titleText = null;
    target.checkNumberItem = null;
    target.entrustmentUnitItem = null;
    target.witnessUnitItem = null;
    target.witnessPersonItem = null;
    target.usePartItem = null;
    target.sampleNameItem = null;
    target.strengthGradeItem = null;
    target.impermeabilityGradeItem = null;
    target.maintenanceModeItem = null;
    target.ageItem = null;
    target.formingDateItem = null;
    target.checkDateItem = null;
    target.checkResultItem = null;
    target.checkUnitItem = null;
    target.appearanceQuality = null;
    target.contentLayout = null;
    target.recyclerView = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so detaching it removes the view's path back to the
    // activity. The field is nulled afterwards so this binding holds no view either.
    strengthGradeItemView.setOnClickListener(null);
    strengthGradeItemView = null;
    impermeabilityGradeItemView.setOnClickListener(null);
    impermeabilityGradeItemView = null;
    maintenanceModeItemView.setOnClickListener(null);
    maintenanceModeItemView = null;
    formingDateItemView.setOnClickListener(null);
    formingDateItemView = null;
    checkDateItemView.setOnClickListener(null);
    checkDateItemView = null;
    appearanceQualityView.setOnClickListener(null);
    appearanceQualityView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
