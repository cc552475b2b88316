/*
 * Binds the header and detail views of ContractReceiptPayDetailActivity, mostly TextViews plus an
 * image RecyclerView, and routes clicks on the right-hand header view and the back view to its
 * onViewClicked method. Lookups run under a root view and throw at bind time if an id is missing
 * or the view has the wrong type. unbind clears the activity's fields and both listeners, and may
 * run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractReceiptPayDetailActivity_ViewBinding implements Unbinder {
  private ContractReceiptPayDetailActivity target;

  /**
   * Listener holders for unbind; backView in particular has no matching field on the activity.
   */
  private View rightView;
  private View backView;

  public ContractReceiptPayDetailActivity_ViewBinding(ContractReceiptPayDetailActivity target) {
    // Passes the window's decor view as root, so binding must happen after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ContractReceiptPayDetailActivity_ViewBinding(final ContractReceiptPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightView = view;
    // Each debounced listener captures target and forwards the clicked view, so the activity's
    // single handler receives both right and back clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyText'", TextView.class);
    target.planText = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'planText'", TextView.class);
    target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTitleText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitText'", TextView.class);
    target.personText = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'personText'", TextView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imageRV'", RecyclerView.class);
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
    ContractReceiptPayDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so every later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.nameText = null;
    target.dateText = null;
    target.moneyText = null;
    target.planText = null;
    target.remarkTitleText = null;
    target.remarkText = null;
    target.unitText = null;
    target.personText = null;
    target.imageRV = null;

    // Detaching the listeners releases their captured activity reference.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
