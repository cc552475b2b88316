/*
 * Binds the editing form of ContractReceiptPayEditActivity: header TextViews, several
 * ContractInputView items, a remark EditText, an image RecyclerView and a delete TextView. Five
 * views (the right-hand header, the plan and date items, delete and back) send clicks to the
 * activity's onViewClicked, each through a debounced listener whose view is kept here for later
 * removal. unbind nulls the twelve activity fields and detaches those five listeners, and throws
 * if run twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractInputView;

public final class ContractReceiptPayEditActivity_ViewBinding implements Unbinder {
  private ContractReceiptPayEditActivity target;

  private View rightView;
  private View planItemView;
  private View dateItemView;
  private View deleteView;
  private View backView;

  public ContractReceiptPayEditActivity_ViewBinding(ContractReceiptPayEditActivity target) {
    // Uses the decor view as root; the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ContractReceiptPayEditActivity_ViewBinding(final ContractReceiptPayEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ContractInputView is the expected class for these item ids, so a layout that uses another
    // view type for them fails the type check here with an IllegalStateException.
    target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", ContractInputView.class);
    target.moneyItem = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'moneyItem'", ContractInputView.class);
    // Unlike nameItem and moneyItem, the plan item is clickable as a whole, and its click goes to
    // the same activity handler as the other four.
    view = Utils.findRequiredView(source, R.id.item_plan, "field 'planItem' and method 'onViewClicked'");
    target.planItem = Utils.castView(view, R.id.item_plan, "field 'planItem'", ContractInputView.class);
    planItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTitleText'", TextView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    target.unitItem = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'unitItem'", ContractInputView.class);
    target.personItem = Utils.findRequiredViewAsType(source, R.id.item_person, "field 'personItem'", ContractInputView.class);
    view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
    target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", ContractInputView.class);
    dateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = Utils.castView(view, R.id.tv_delete, "field 'deleteText'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field on the activity; backView is the only reference through which unbind can
    // detach its listener.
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
    // Copying target to a local and nulling the member makes any second unbind throw at the check
    // below.
    ContractReceiptPayEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.nameItem = null;
    target.moneyItem = null;
    target.planItem = null;
    target.remarkTitleText = null;
    target.remarkEdit = null;
    target.unitItem = null;
    target.personItem = null;
    target.dateItem = null;
    target.imagesRV = null;
    target.deleteText = null;

    // Listeners are removed after the fields are nulled because these private holders still
    // reference the views; removing them releases each listener's captured activity.
    rightView.setOnClickListener(null);
    rightView = null;
    planItemView.setOnClickListener(null);
    planItemView = null;
    dateItemView.setOnClickListener(null);
    dateItemView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
