/*
 * Binds the purchase-application detail screen's views to fields of ApplyPurchaseDetailActivity,
 * on top of the bindings made by BaseDetailActivity_ViewBinding. The constructor first runs the
 * base binding. It then looks up each required view by id in the source view, casts it, and
 * assigns it to the matching field. The back image and the attachment name also get debounced
 * click listeners, and both forward to the activity's single onViewClicked. unbind reverses all of
 * this: it nulls every field, detaches both listeners and then unbinds the base class, so a second
 * unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyPurchaseDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared, and
   * unbind checks that.
   */
  private ApplyPurchaseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back image.
   */
  private View ivBackView;

  private View tvAttachmentNameView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window.
   */
  public ApplyPurchaseDetailActivity_ViewBinding(ApplyPurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPurchaseDetailActivity_ViewBinding(final ApplyPurchaseDetailActivity target,
      View source) {
    // Runs the base binding first, so base-class fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and fails if the view is
    // missing or is not an ImageView.
    target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvApplyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_date_title, "field 'tvApplyDateTitle'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_person_title, "field 'tvApplyPersonTitle'", TextView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvApplyDeptTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_dept_title, "field 'tvApplyDeptTitle'", TextView.class);
    target.tvApplyDept = Utils.findRequiredViewAsType(source, R.id.tv_apply_dept, "field 'tvApplyDept'", TextView.class);
    target.tvApplyReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason_title, "field 'tvApplyReasonTitle'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.tvPurchaseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_purchase_type_title, "field 'tvPurchaseTypeTitle'", TextView.class);
    target.tvPurchaseType = Utils.findRequiredViewAsType(source, R.id.tv_purchase_type, "field 'tvPurchaseType'", TextView.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvPayTypeTitle'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // Same pattern as the back image; onViewClicked receives both views and must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_attachment_name, "field 'tvAttachmentName' and method 'onViewClicked'");
    target.tvAttachmentName = Utils.castView(view, R.id.tv_attachment_name, "field 'tvAttachmentName'", TextView.class);
    tvAttachmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
    target.ivCheckPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_check_person_avatar, "field 'ivCheckPersonAvatar'", ImageView.class);
    target.tvCheckPersonName = Utils.findRequiredViewAsType(source, R.id.tv_check_person_name, "field 'tvCheckPersonName'", TextView.class);
    target.tvCheckOpinion = Utils.findRequiredViewAsType(source, R.id.tv_check_opinion, "field 'tvCheckOpinion'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    // The layout must declare this id as a RelativeLayout and layout_check as a LinearLayout, or
    // the cast fails at bind time.
    target.layoutCheckOpinion = Utils.findRequiredViewAsType(source, R.id.layout_check_opinion, "field 'layoutCheckOpinion'", RelativeLayout.class);
    target.tvCheckPass = Utils.findRequiredViewAsType(source, R.id.tv_check_pass, "field 'tvCheckPass'", TextView.class);
    target.tvCheckFail = Utils.findRequiredViewAsType(source, R.id.tv_check_fail, "field 'tvCheckFail'", TextView.class);
    target.tvCheckDeliver = Utils.findRequiredViewAsType(source, R.id.tv_check_deliver, "field 'tvCheckDeliver'", TextView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so it can be nulled right away and still used to clear the
    // activity's fields.
    ApplyPurchaseDetailActivity target = this.target;
    // A second call to unbind is rejected here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCheckStatus = null;
    target.tvRight = null;
    target.tvApplyDateTitle = null;
    target.tvApplyDate = null;
    target.tvApplyPersonTitle = null;
    target.tvApplyPerson = null;
    target.tvApplyDeptTitle = null;
    target.tvApplyDept = null;
    target.tvApplyReasonTitle = null;
    target.tvApplyReason = null;
    target.tvPurchaseTypeTitle = null;
    target.tvPurchaseType = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvRemarkTitle = null;
    target.tvRemark = null;
    target.tvAttachmentTitle = null;
    target.tvAttachmentName = null;
    target.tvOpinionTitle = null;
    target.ivCheckPersonAvatar = null;
    target.tvCheckPersonName = null;
    target.tvCheckOpinion = null;
    target.tvCheckDate = null;
    target.layoutCheckOpinion = null;
    target.tvCheckPass = null;
    target.tvCheckFail = null;
    target.tvCheckDeliver = null;
    target.layoutCheck = null;

    // Detaching the listeners lets the views stop referencing the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAttachmentNameView.setOnClickListener(null);
    tvAttachmentNameView = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
