/*
 * Connects the check-detail activity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners to the submit,
 * no-pass, pass and back views. All four listeners forward to the activity's single onViewClicked,
 * so that method must tell them apart by the view it receives. unbind reverses this once, clearing
 * the fields and detaching the listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CheckDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners; the back view has
   * no field on the activity, so this is its only reference.
   */
  private View submitView;

  private View noPassView;

  private View passView;

  private View backView;

  public CheckDetailActivity_ViewBinding(CheckDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CheckDetailActivity_ViewBinding(final CheckDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.projectNameText = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectNameText'", TextView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.check_name, "field 'nameText'", TextView.class);
    target.checkDateText = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'checkDateText'", TextView.class);
    target.dangerLevelText = Utils.findRequiredViewAsType(source, R.id.tv_danger_level, "field 'dangerLevelText'", TextView.class);
    target.checkPositionText = Utils.findRequiredViewAsType(source, R.id.tv_check_position, "field 'checkPositionText'", TextView.class);
    target.rectifyTypeText = Utils.findRequiredViewAsType(source, R.id.tv_rectify_type, "field 'rectifyTypeText'", TextView.class);
    target.rectifyUnitText = Utils.findRequiredViewAsType(source, R.id.tv_rectify_unit, "field 'rectifyUnitText'", TextView.class);
    target.rectifyDetailText = Utils.findRequiredViewAsType(source, R.id.tv_rectify_detail, "field 'rectifyDetailText'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    target.attachmentRV = Utils.findRequiredViewAsType(source, R.id.rl_attachment, "field 'attachmentRV'", RecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLayout'", LinearLayout.class);
    // Found once and then cast, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
    submitView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, which passes
    // the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.supervisorLayout = Utils.findRequiredViewAsType(source, R.id.ll_supervisor, "field 'supervisorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pass, "field 'noPassText' and method 'onViewClicked'");
    target.noPassText = Utils.castView(view, R.id.tv_no_pass, "field 'noPassText'", TextView.class);
    noPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'passText' and method 'onViewClicked'");
    target.passText = Utils.castView(view, R.id.tv_pass, "field 'passText'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here; no activity field holds the back view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckDetailActivity target = this.target;
    // A second unbind fails here instead of silently touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.projectNameText = null;
    target.codeText = null;
    target.nameText = null;
    target.checkDateText = null;
    target.dangerLevelText = null;
    target.checkPositionText = null;
    target.rectifyTypeText = null;
    target.rectifyUnitText = null;
    target.rectifyDetailText = null;
    target.imagesRV = null;
    target.attachmentRV = null;
    target.containerLayout = null;
    target.submitText = null;
    target.supervisorLayout = null;
    target.noPassText = null;
    target.passText = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    noPassView.setOnClickListener(null);
    noPassView = null;
    passView.setOnClickListener(null);
    passView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
