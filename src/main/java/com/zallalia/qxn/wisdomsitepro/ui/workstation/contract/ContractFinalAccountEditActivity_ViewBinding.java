/*
 * Wires the final-account edit screen's views into the activity's fields and routes clicks on the
 * top-right text and the back text to its onViewClicked method. The constructors run once. They
 * find each required view under the source view and store it, and they also keep the two clickable
 * views here because unbind needs them later. Calling unbind once afterward clears the activity
 * fields and detaches both listeners; a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractFinalAccountEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a
     * repeated call.
     */
    private ContractFinalAccountEditActivity target;

    private View rightView;
    private View backView;

    public ContractFinalAccountEditActivity_ViewBinding(ContractFinalAccountEditActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ContractFinalAccountEditActivity_ViewBinding(final ContractFinalAccountEditActivity target,
                                                        View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'",
                TextView.class);
        // Fetched untyped first because the same view both fills rightText and gets a listener;
        // castView then throws if it is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'",
                TextView.class);
        rightView = view;
        // Debouncing drops clicks that arrive before the main thread re-enables clicks, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.money1Item = Utils.findRequiredViewAsType(source, R.id.item_money1, "field 'money1Item'",
                ContractInputView.class);
        target.money2Item = Utils.findRequiredViewAsType(source, R.id.item_money2, "field 'money2Item'",
                ContractInputView.class);
        target.money3Item = Utils.findRequiredViewAsType(source, R.id.item_money3, "field 'money3Item'",
                ContractInputView.class);
        target.money4Item = Utils.findRequiredViewAsType(source, R.id.item_money4, "field 'money4Item'",
                ContractInputView.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'",
                EditText.class);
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
        ContractFinalAccountEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.money1Item = null;
        target.money2Item = null;
        target.money3Item = null;
        target.money4Item = null;
        target.remarkEdit = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
