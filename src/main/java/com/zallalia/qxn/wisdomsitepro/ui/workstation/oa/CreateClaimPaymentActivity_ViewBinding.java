/*
 * Wires CreateClaimPaymentActivity's view fields and click handlers to the inflated layout with
 * ButterKnife helpers, after the base binding has done its part. Every bound click, on the back
 * icon, the category row and tv_right, goes to target.onViewClicked through a debouncing listener.
 * The views that got listeners are kept so unbind can detach them. unbind clears the activity's
 * fields before handing over to the base unbind.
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

public class CreateClaimPaymentActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
    private CreateClaimPaymentActivity target;

    private View view_ic_back;
    private View view_layout_select_type;
    private View view_tv_right;


    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found.
     */
    public CreateClaimPaymentActivity_ViewBinding(CreateClaimPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateClaimPaymentActivity_ViewBinding(final CreateClaimPaymentActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // renamed id surfaces at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_ic_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_claim_payment_type, "field 'tvType'", TextView.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_claim_payment_detail, "field 'etDetail'", EditText.class);

        view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'layoutType' and method 'onViewClicked'");
        target.layoutType = Utils.castView(view, R.id.layout_select_type, "field 'layoutType'", RelativeLayout.class);
        view_layout_select_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_claim_payment_amount, "field 'etAmount'", EditText.class);
        target.etPayee = Utils.findRequiredViewAsType(source, R.id.et_claim_payment_payee, "field 'etPayee'", EditText.class);

        // tv_right gets a click handler but no field. The activity's own switch has no case for
        // it, so what it does rests on BaseCreateActivity.onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view_tv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second unbind throw instead of touching the views twice.
     * Removing the listeners stops the views from holding the activity through them, and
     * super.unbind comes last to undo the base bindings.
     */
    @Override
    public void unbind() {
        CreateClaimPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvType = null;
        target.etDetail = null;
        target.layoutType = null;
        target.etAmount = null;
        target.etPayee = null;

        view_ic_back.setOnClickListener(null);
        view_ic_back = null;
        view_layout_select_type.setOnClickListener(null);
        view_layout_select_type = null;
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;

        super.unbind();
    }
}
