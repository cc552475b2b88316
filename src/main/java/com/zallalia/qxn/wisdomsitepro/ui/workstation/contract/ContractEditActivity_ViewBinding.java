/*
 * Connects ContractEditActivity's form layout to fourteen fields: ContractInputView rows for the
 * contract data, a remark EditText and a RecyclerView for images. Five views get debounced click
 * listeners: the right title action, the type, date and importance rows, and the back button. All
 * five forward the clicked view to target.onViewClicked, which must use that view to decide what
 * to do. unbind, which may run only once, nulls every field and detaches each of the five
 * listeners stored here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; the null check there relies on this field to reject a second
   * release.
   */
  private ContractEditActivity target;

  private View view7f090301;

  private View view7f090141;

  private View view7f0903c0;

  private View view7f090302;

  private View view7f0901d0;

  public ContractEditActivity_ViewBinding(ContractEditActivity target) {
    // Searches from the window's decor view, so the edit layout must be installed before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ContractEditActivity_ViewBinding(final ContractEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Because rightText is both a field and a click source, its view is looked up once, cast for
    // the field and kept untyped for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each ContractInputView lookup checks the view's class, so changing a row's widget type in
    // the layout makes binding throw with the field name.
    target.contractNameItem = Utils.findRequiredViewAsType(source, R.id.item_contract_name, "field 'contractNameItem'", ContractInputView.class);
    target.contractNumberItem = Utils.findRequiredViewAsType(source, R.id.item_contract_number, "field 'contractNumberItem'", ContractInputView.class);
    // The whole type row takes clicks; onViewClicked gets the row itself as v, not an inner child.
    view = Utils.findRequiredView(source, R.id.item_contract_type, "field 'contractTypeItem' and method 'onViewClicked'");
    target.contractTypeItem = Utils.castView(view, R.id.item_contract_type, "field 'contractTypeItem'", ContractInputView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unitANameItem = Utils.findRequiredViewAsType(source, R.id.item_unitA_name, "field 'unitANameItem'", ContractInputView.class);
    target.unitAPersonNameItem = Utils.findRequiredViewAsType(source, R.id.item_unitA_person_name, "field 'unitAPersonNameItem'", ContractInputView.class);
    target.unitBNameItem = Utils.findRequiredViewAsType(source, R.id.item_unitB_name, "field 'unitBNameItem'", ContractInputView.class);
    target.unitBPersonNameItem = Utils.findRequiredViewAsType(source, R.id.item_unitB_person_name, "field 'unitBPersonNameItem'", ContractInputView.class);
    target.moneyItem = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'moneyItem'", ContractInputView.class);
    // The date row is stored twice: typed in dateItem for the activity, and untyped in
    // view7f0903c0 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
    target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", ContractInputView.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    // The importance row shares the same click handler as the other four clickable views.
    view = Utils.findRequiredView(source, R.id.item_whether_important, "field 'whetherImportantItem' and method 'onViewClicked'");
    target.whetherImportantItem = Utils.castView(view, R.id.item_whether_important, "field 'whetherImportantItem'", ContractInputView.class);
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    // No activity field holds the back view; it is looked up only to attach a listener, and
    // view7f0901d0 keeps it for removal.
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
    ContractEditActivity target = this.target;
    // Reading and checking target before clearing anything means a repeated unbind throws this
    // exception instead of a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views, so code running after
    // unbind must not read these fields.
    target.titleText = null;
    target.rightText = null;
    target.contractNameItem = null;
    target.contractNumberItem = null;
    target.contractTypeItem = null;
    target.unitANameItem = null;
    target.unitAPersonNameItem = null;
    target.unitBNameItem = null;
    target.unitBPersonNameItem = null;
    target.moneyItem = null;
    target.dateItem = null;
    target.remarkEdit = null;
    target.whetherImportantItem = null;
    target.imagesRV = null;

    // Each listener holds target through the anonymous class, so detaching it lets the activity be
    // collected even if a view lingers.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
