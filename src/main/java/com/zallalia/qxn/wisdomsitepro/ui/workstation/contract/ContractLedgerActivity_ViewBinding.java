/*
 * Connects the contract ledger screen's views to the activity. These are the receivable and
 * payable amount texts with their progress bars, the received/not-received and paid/not-paid
 * texts, a TabLayout with its ViewPager, and the back and right-hand texts. Back and right clicks
 * both go to the single onViewClicked, which receives the clicked view so it can tell them apart.
 * The views that carry listeners are kept in this object so unbind can detach them; after unbind
 * the activity's fields are null and a second unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractLedgerActivity_ViewBinding implements Unbinder {
    private ContractLedgerActivity target;

    private View backView;
    private View rightView;

    public ContractLedgerActivity_ViewBinding(ContractLedgerActivity target) {
        // The decor view covers the whole window, so every id here is searched across the
        // activity's full hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ContractLedgerActivity_ViewBinding(final ContractLedgerActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'",
                TextView.class);
        target.receiveMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_receive_money,
                "field 'receiveMoneyText'", TextView.class);
        target.receiveBar = Utils.findRequiredViewAsType(source, R.id.pb_receive, "field 'receiveBar'",
                ProgressBar.class);
        target.hasReceiveMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_has_receive_money,
                "field 'hasReceiveMoneyText'", TextView.class);
        target.notReceiveMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_not_receive_money,
                "field 'notReceiveMoneyText'", TextView.class);
        target.payMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_pay_money,
                "field 'payMoneyText'", TextView.class);
        target.payBar = Utils.findRequiredViewAsType(source, R.id.pb_pay, "field 'payBar'",
                ProgressBar.class);
        target.hasPayMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money,
                "field 'hasPayMoneyText'", TextView.class);
        target.notPayMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_not_pay_money,
                "field 'notPayMoneyText'", TextView.class);
        // The tab layout and pager are bound separately; nothing here links them to each other.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'",
                TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'",
                ViewPager.class);
        // Back is only a click target with no activity field, so the view is kept solely in
        // backView for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reusing the local is harmless because the earlier view is already stored in backView.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContractLedgerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.receiveMoneyText = null;
        target.receiveBar = null;
        target.hasReceiveMoneyText = null;
        target.notReceiveMoneyText = null;
        target.payMoneyText = null;
        target.payBar = null;
        target.hasPayMoneyText = null;
        target.notPayMoneyText = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would otherwise keep it reachable from the view.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
