/*
 * Binds CreatePurchaseActivity's view fields and click handlers in the ButterKnife style. The
 * superclass binding runs first for the shared base views. Each required view is looked up under
 * the source root and cast into the activity's field. The four clickable rows forward taps to
 * onViewClicked, and the rows are kept in fields so unbind can detach their listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CreatePurchaseActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private CreatePurchaseActivity target;

  private View view2131297079;

  private View view2131297080;

  private View view2131297065;

  private View view2131297046;

  public CreatePurchaseActivity_ViewBinding(CreatePurchaseActivity target) {
    // With only the activity given, its window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePurchaseActivity_ViewBinding(final CreatePurchaseActivity target, View source) {
    // The base binding must run first so the base class fields are set before this screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with the description string in the
    // message, so the layout must contain every id below.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDeptNext = Utils.findRequiredViewAsType(source, R.id.iv_dept_next, "field 'ivDeptNext'", ImageView.class);
    target.tvApplyDept = Utils.findRequiredViewAsType(source, R.id.tv_apply_dept, "field 'tvApplyDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_dept, "field 'layoutSelectDept' and method 'onViewClicked'");
    target.layoutSelectDept = Utils.castView(view, R.id.layout_select_dept, "field 'layoutSelectDept'", RelativeLayout.class);
    // The clickable view is kept so unbind can remove its listener.
    view2131297079 = view;
    // Debouncing listeners drop rapid repeat taps, so one tap cannot open the same selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPurchaseTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_purchase_type_next, "field 'ivPurchaseTypeNext'", ImageView.class);
    target.tvPurchaseType = Utils.findRequiredViewAsType(source, R.id.tv_purchase_type, "field 'tvPurchaseType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'etApplyReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_select_purchase_type, "field 'layoutSelectPurchaseType' and method 'onViewClicked'");
    target.layoutSelectPurchaseType = Utils.castView(view, R.id.layout_select_purchase_type, "field 'layoutSelectPurchaseType'", RelativeLayout.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_next, "field 'ivPayTypeNext'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvAttachmentName = Utils.findRequiredViewAsType(source, R.id.tv_attachment_name, "field 'tvAttachmentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_type, "field 'layoutPayType' and method 'onViewClicked'");
    target.layoutPayType = Utils.castView(view, R.id.layout_pay_type, "field 'layoutPayType'", RelativeLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The attachment row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.layout_choose_attachment, "method 'onViewClicked'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePurchaseActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivDeptNext = null;
    target.tvApplyDept = null;
    target.layoutSelectDept = null;
    target.ivPurchaseTypeNext = null;
    target.tvPurchaseType = null;
    target.etRemark = null;
    target.etApplyReason = null;
    target.layoutSelectPurchaseType = null;
    target.ivPayTypeNext = null;
    target.tvPayType = null;
    target.tvAttachmentName = null;
    target.layoutPayType = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;

    // Base bindings are cleared last, in reverse of the order they were bound.
    super.unbind();
  }
}
