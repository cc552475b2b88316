/*
 * Binds the form for adding a contract plan. It holds the title and right-hand texts, name, amount
 * and date input rows, a remark editor with its title, an image RecyclerView and the back text.
 * The right text, the date row and back are clickable and all call onViewClicked; the name and
 * amount rows are stored but get no listener here. Unbind clears the eight activity fields, then
 * detaches the three listeners and nulls their views.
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

public final class ContractPlanAddActivity_ViewBinding implements Unbinder {
    private ContractPlanAddActivity target;

    private View rightView;
    private View planDateView;
    private View backView;

    public ContractPlanAddActivity_ViewBinding(ContractPlanAddActivity target) {
        // Call only after the content view is set, since lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ContractPlanAddActivity_ViewBinding(final ContractPlanAddActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'",
                TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'",
                TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.planNameItem = Utils.findRequiredViewAsType(source, R.id.item_plan_name, "field 'planNameItem'",
                ContractInputView.class);
        target.planMoneyItem = Utils.findRequiredViewAsType(source, R.id.item_plan_money, "field 'planMoneyItem'",
                ContractInputView.class);
        // The date row, unlike the name and money rows, is both stored and given a click listener,
        // so taps on it reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_plan_date, "field 'planDateItem' and method 'onViewClicked'");
        target.planDateItem = Utils.castView(view, R.id.item_plan_date, "field 'planDateItem'",
                ContractInputView.class);
        planDateView = view;
        // Every listener here captures the final target parameter, which is why unbind must remove
        // the listeners to release the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'",
                EditText.class);
        target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTitleText'",
                TextView.class);
        // Uses the same rl_images id as the info fragment, but the lookup is limited to this
        // activity's window.
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'",
                RecyclerView.class);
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
        ContractPlanAddActivity target = this.target;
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

        rightView.setOnClickListener(null);
        rightView = null;
        // Removing the listener first stops a late tap on the date row from calling into a screen
        // whose fields are already null.
        planDateView.setOnClickListener(null);
        planDateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
