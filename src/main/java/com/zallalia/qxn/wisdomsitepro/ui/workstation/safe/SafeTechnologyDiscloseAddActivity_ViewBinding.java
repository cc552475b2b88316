/*
 * Connects a safety-disclosure entry screen's layout to its activity: the constructor finds each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked handler. The views carrying listeners
 * are also kept here, so unbind can detach the listeners after nulling the activity's fields.
 * Build it once with a view tree that contains every id; unbind may be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class SafeTechnologyDiscloseAddActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings are already cleared.
   */
  private SafeTechnologyDiscloseAddActivity target;

  /**
   * Views with click listeners are stored here so unbind can detach them; the back and submit
   * views have no activity field, so these fields are their only references.
   */
  private View discloseDateClickView;

  private View safePersonClickView;

  private View teamClickView;

  private View whetherReportClickView;

  private View backClickView;

  private View submitClickView;

  public SafeTechnologyDiscloseAddActivity_ViewBinding(SafeTechnologyDiscloseAddActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SafeTechnologyDiscloseAddActivity_ViewBinding(final SafeTechnologyDiscloseAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws an exception whose message includes the quoted
    // description, which names the field that failed.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.discloseNameItem = Utils.findRequiredViewAsType(source, R.id.item_disclose_name, "field 'discloseNameItem'", InputItemView.class);
    // One lookup serves both the field and the listener, so the cast field and the clicked view
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.item_disclose_date, "field 'discloseDateItem' and method 'onViewClicked'");
    target.discloseDateItem = Utils.castView(view, R.id.item_disclose_date, "field 'discloseDateItem'", InputItemView.class);
    discloseDateClickView = view;
    // All six listeners call the same onViewClicked, which has to tell the sources apart by the
    // clicked view's id; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.disclosePartItem = Utils.findRequiredViewAsType(source, R.id.item_disclose_part, "field 'disclosePartItem'", InputItemView.class);
    target.disclosePersonItem = Utils.findRequiredViewAsType(source, R.id.item_disclose_person, "field 'disclosePersonItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_safe_person, "field 'safePersonItem' and method 'onViewClicked'");
    target.safePersonItem = Utils.castView(view, R.id.item_safe_person, "field 'safePersonItem'", InputItemView.class);
    safePersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.teamHeadItem = Utils.findRequiredViewAsType(source, R.id.item_team_head, "field 'teamHeadItem'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.item_team, "field 'teamItem' and method 'onViewClicked'");
    target.teamItem = Utils.castView(view, R.id.item_team, "field 'teamItem'", InputItemView.class);
    teamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_whether_report, "field 'whetherReportItem' and method 'onViewClicked'");
    target.whetherReportItem = Utils.castView(view, R.id.item_whether_report, "field 'whetherReportItem'", InputItemView.class);
    whetherReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    // Back and submit are bound only for clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SafeTechnologyDiscloseAddActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from using views after unbinding.
    target.titleText = null;
    target.discloseNameItem = null;
    target.discloseDateItem = null;
    target.disclosePartItem = null;
    target.disclosePersonItem = null;
    target.safePersonItem = null;
    target.teamHeadItem = null;
    target.teamItem = null;
    target.whetherReportItem = null;
    target.contentEdit = null;
    target.imagesRV = null;

    // Clearing each listener removes the anonymous listener's reference to the activity held by
    // the view.
    discloseDateClickView.setOnClickListener(null);
    discloseDateClickView = null;
    safePersonClickView.setOnClickListener(null);
    safePersonClickView = null;
    teamClickView.setOnClickListener(null);
    teamClickView = null;
    whetherReportClickView.setOnClickListener(null);
    whetherReportClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
