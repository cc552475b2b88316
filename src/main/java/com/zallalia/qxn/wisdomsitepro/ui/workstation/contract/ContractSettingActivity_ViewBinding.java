/*
 * Connects a ContractSettingActivity to a layout with two TagFlowLayout groups, tfl_receipt and
 * tfl_pay, and an add text for each. The constructor resolves the title, the right action text,
 * both flow layouts and both add texts under a root view. Clicks on tv_right, tv_add_receipt,
 * tv_add_pay and tv_back go through debouncing listeners to the activity's onViewClicked. unbind
 * is the one-time counterpart that nulls the fields and removes the listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ContractSettingActivity_ViewBinding implements Unbinder {
    private ContractSettingActivity target;

    private View view2131298068;
    private View view2131297591;
    private View view2131297589;
    private View view2131297640;

    /**
     * Binds against the decor view, so the activity's content view must be in place first or the
     * required lookups throw.
     */
    public ContractSettingActivity_ViewBinding(ContractSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractSettingActivity_ViewBinding(final ContractSettingActivity target, View source) {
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
        target.receiptFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_receipt, "field 'receiptFlowLayout'", TagFlowLayout.class);
        target.payFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_pay, "field 'payFlowLayout'", TagFlowLayout.class);
        // The add-receipt and add-pay texts are both fields and click targets, so one lookup
        // serves the cast and the listener. onViewClicked tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_add_receipt, "field 'addReceiptText' and method 'onViewClicked'");
        target.addReceiptText = Utils.castView(view, R.id.tv_add_receipt, "field 'addReceiptText'", TextView.class);
        view2131297591 = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread, so near-simultaneous taps on these views do not each reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_pay, "field 'addPayText' and method 'onViewClicked'");
        target.addPayText = Utils.castView(view, R.id.tv_add_pay, "field 'addPayText'", TextView.class);
        view2131297589 = view;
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
        ContractSettingActivity target = this.target;
        // Nulling target first makes a second unbind throw here, before any listener is touched
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.receiptFlowLayout = null;
        target.payFlowLayout = null;
        target.addReceiptText = null;
        target.addPayText = null;

        // Removing the four listeners breaks the captured link from each view to the activity, and
        // nulling the fields frees the views from this binding.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297591.setOnClickListener(null);
        view2131297591 = null;
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
