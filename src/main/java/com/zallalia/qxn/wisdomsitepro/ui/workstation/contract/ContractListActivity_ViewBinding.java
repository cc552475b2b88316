/*
 * Wires the contract list screen. It binds the title and right-hand texts, a refresh layout with
 * its RecyclerView and empty-state container, a divider view, two radio buttons for contract type
 * and contract time, and the back text. Four views (right text, both radio buttons, back) get
 * debounced listeners that all call the activity's single onViewClicked. Those four views are
 * remembered in fields here so that unbind, called once, can detach their listeners after clearing
 * the eight activity fields.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ContractListActivity_ViewBinding implements Unbinder {
    private ContractListActivity target;

    /**
     * Each of these four fields holds a view with an installed listener and is non-null between
     * construction and unbind.
     */
    private View rightView;
    private View contractTypeView;
    private View contractTimeView;
    private View backView;

    public ContractListActivity_ViewBinding(ContractListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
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
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'",
                ViewGroup.class);
        // No type is requested, so lineView accepts whatever View class the line id has.
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        // Setting a click listener does not stop a radio button from toggling its checked state on
        // tap; the listener only adds the onViewClicked call.
        view = Utils.findRequiredView(source, R.id.rb_contract_type, "field 'contractTypeBtn' and method 'onViewClicked'");
        target.contractTypeBtn = Utils.castView(view, R.id.rb_contract_type, "field 'contractTypeBtn'",
                RadioButton.class);
        contractTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_contract_time, "field 'contractTimeBtn' and method 'onViewClicked'");
        target.contractTimeBtn = Utils.castView(view, R.id.rb_contract_time, "field 'contractTimeBtn'",
                RadioButton.class);
        contractTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Registered last, so if any earlier required view is missing, the constructor throws
        // before the back listener is attached.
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
        ContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.lineView = null;
        target.contractTypeBtn = null;
        target.contractTimeBtn = null;

        // Each view is unhooked before its reference is dropped here, since the listener would
        // otherwise stay attached to a view this object can no longer reach.
        rightView.setOnClickListener(null);
        rightView = null;
        contractTypeView.setOnClickListener(null);
        contractTypeView = null;
        contractTimeView.setOnClickListener(null);
        contractTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
