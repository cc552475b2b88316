/*
 * Connects the contract management hub screen. The back text is bound to a field and is clickable.
 * Four images for collection contracts, pay contracts, the ledger and settings are clickable only.
 * Each of the five clicks is debounced and forwarded, with the clicked view, to the activity's
 * single onViewClicked. Only backText is written into the activity, so unbind clears that one
 * field and then detaches and forgets the five listener views.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractManageActivity_ViewBinding implements Unbinder {
    private ContractManageActivity target;

    /**
     * Held only so unbind can reach the views; the activity gets no fields for the four images.
     */
    private View backView;
    private View collectionContractView;
    private View payContractView;
    private View contractLedgerView;
    private View contractSettingView;

    public ContractManageActivity_ViewBinding(ContractManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
        this.target = target;

        // The description string names both the field and the method, so a failed lookup or cast
        // reports which binding needed it.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'backText' and method 'onViewClicked'");
        target.backText = Utils.castView(view, R.id.tv_back, "field 'backText'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Images are looked up untyped because only a click listener is needed, which any View
        // supports.
        view = Utils.findRequiredView(source, R.id.iv_collection_contract, "method 'onViewClicked'");
        collectionContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_contract, "method 'onViewClicked'");
        payContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contract_ledger, "method 'onViewClicked'");
        contractLedgerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contract_setting, "method 'onViewClicked'");
        contractSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContractManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means a repeated unbind throws at the guard before touching the
        // already-null view fields, which would otherwise fail with a NullPointerException.
        this.target = null;

        target.backText = null;

        backView.setOnClickListener(null);
        backView = null;
        collectionContractView.setOnClickListener(null);
        collectionContractView = null;
        payContractView.setOnClickListener(null);
        payContractView = null;
        contractLedgerView.setOnClickListener(null);
        contractLedgerView = null;
        contractSettingView.setOnClickListener(null);
        contractSettingView = null;
    }
}
