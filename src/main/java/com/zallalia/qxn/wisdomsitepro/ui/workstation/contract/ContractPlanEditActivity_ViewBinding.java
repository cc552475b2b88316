/*
 * Wires a ContractPlanEditActivity to its editing layout. The constructor finds the title, the
 * plan name, money and date input rows, the remark editor, the image list and the delete text
 * under a root view, and assigns them to the activity's fields. Debouncing click listeners on
 * tv_right, item_plan_date, tv_delete and tv_back all call the activity's onViewClicked with the
 * clicked view. unbind clears the fields and listeners and may be called once.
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

public final class ContractPlanEditActivity_ViewBinding implements Unbinder {
    private ContractPlanEditActivity target;

    private View view2131298068;
    private View view2131297743;
    private View view2131296815;
    private View view2131297640;

    /**
     * Searches from the window's decor view, so the activity must have set its content view before
     * this binding is created.
     */
    public ContractPlanEditActivity_ViewBinding(ContractPlanEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractPlanEditActivity_ViewBinding(final ContractPlanEditActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // Any lookup whose id is missing, or whose view is of the wrong type, throws from
        // ButterKnife's Utils with the quoted description. A layout change to these ids therefore
        // fails at bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.planNameItem = Utils.findRequiredViewAsType(source, R.id.item_plan_name, "field 'planNameItem'", ContractInputView.class);
        target.planMoneyItem = Utils.findRequiredViewAsType(source, R.id.item_plan_money, "field 'planMoneyItem'", ContractInputView.class);
        // planDateItem takes clicks while planNameItem and planMoneyItem do not, so onViewClicked
        // receives the date ContractInputView itself when the row is tapped.
        view = Utils.findRequiredView(source, R.id.item_plan_date, "field 'planDateItem' and method 'onViewClicked'");
        target.planDateItem = Utils.castView(view, R.id.item_plan_date, "field 'planDateItem'", ContractInputView.class);
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
        target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTitleText'", TextView.class);
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        // deleteText is kept both as a field and as the stored view, so the activity can change it
        // while unbind can still remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteText' and method 'onViewClicked'");
        target.deleteText = Utils.castView(view, R.id.tv_delete, "field 'deleteText'", TextView.class);
        view2131297743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContractPlanEditActivity target = this.target;
        // target is cleared before the fields, so this binding cannot be reused after a first
        // unbind; a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.planNameItem = null;
        target.planMoneyItem = null;
        target.planDateItem = null;
        target.remarkEdit = null;
        target.remarkTitleText = null;
        target.imagesRV = null;
        target.deleteText = null;

        // Each stored view is nulled right after its listener is removed, so this object keeps no
        // reference to the layout after unbinding.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297743.setOnClickListener(null);
        view2131297743 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
