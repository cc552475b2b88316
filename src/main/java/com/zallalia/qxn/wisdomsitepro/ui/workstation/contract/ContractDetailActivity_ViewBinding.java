/*
 * Binds ContractDetailActivity's read-only detail layout to ten fields: six text values, a
 * TabLayout, a ViewPager and the title and right-action texts. Only two views get click listeners,
 * the right action and the back button, and both forward to target.onViewClicked. Those two views
 * and the target are kept here so that a single unbind call can clear the fields and remove both
 * listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks a binding already released; unbind relies on this to refuse a second call.
   */
  private ContractDetailActivity target;

  private View view7f090301;

  private View view7f0901d0;

  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // The decor view is the search root, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Fetched untyped first because the view serves both the rightText field and a click listener;
    // view7f090301 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contractNameText = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'contractNameText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
    target.contractMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_contract_money, "field 'contractMoneyText'", TextView.class);
    target.contractTypeText = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'contractTypeText'", TextView.class);
    target.contractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'contractStatus'", TextView.class);
    // The tab layout and view pager are only bound here; nothing in this binding connects them to
    // each other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back view is bound only for clicks, so view7f0901d0 is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    // The check comes before any clearing, so a repeated unbind fails with this message rather
    // than with a NullPointerException on the listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.contractNameText = null;
    target.numberText = null;
    target.dateText = null;
    target.contractMoneyText = null;
    target.contractTypeText = null;
    target.contractStatus = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing both listeners releases the anonymous classes, which capture target and would
    // otherwise keep the activity reachable through these views.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
