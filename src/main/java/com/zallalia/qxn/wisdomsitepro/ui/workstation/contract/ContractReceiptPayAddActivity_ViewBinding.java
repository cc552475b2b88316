/*
 * Binds a ContractReceiptPayAddActivity to its input layout. The constructor looks up the title,
 * the name, money, plan, unit, person and date input rows, the remark editor and the image list
 * under a root view, and writes them into the activity's fields. tv_right, item_plan, item_date
 * and tv_back get debouncing listeners that pass the tapped view to the activity's onViewClicked.
 * unbind detaches those four listeners, nulls the fields and marks the binding spent.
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

public final class ContractReceiptPayAddActivity_ViewBinding implements Unbinder {
    private ContractReceiptPayAddActivity target;

    private View view2131298068;
    private View view2131296814;
    private View view2131296722;
    private View view2131297640;

    /**
     * Takes the window's decor view as the root, so setContentView must have run before this
     * constructor.
     */
    public ContractReceiptPayAddActivity_ViewBinding(ContractReceiptPayAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it, and they keep calling this
     * activity until unbind removes them.
     */
    public ContractReceiptPayAddActivity_ViewBinding(final ContractReceiptPayAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", ContractInputView.class);
        target.moneyItem = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'moneyItem'", ContractInputView.class);
        // item_plan and item_date are found as plain Views first, so one object can be cast into
        // the field and also given a listener. The other ContractInputView rows, such as unitItem
        // and personItem, are bound without click handling.
        view = Utils.findRequiredView(source, R.id.item_plan, "field 'planItem' and method 'onViewClicked'");
        target.planItem = Utils.castView(view, R.id.item_plan, "field 'planItem'", ContractInputView.class);
        view2131296814 = view;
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
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        // tv_back has no field on the activity; its View is held only here so that unbind can
        // remove its listener.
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
        ContractReceiptPayAddActivity target = this.target;
        // A repeat call fails here, before touching any view, because the first unbind left target
        // null.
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

        // The four stored views match the four listeners set in the constructor, so any new click
        // target there needs a matching field and removal here.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
