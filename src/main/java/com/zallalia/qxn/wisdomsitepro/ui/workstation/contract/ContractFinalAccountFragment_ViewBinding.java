/*
 * Fills the final-account fragment's four amount text fields and its remark text from the
 * fragment's inflated root view, and nulls them again on unbind. The source view is passed in
 * explicitly because a fragment has no window to search; any missing id or wrong type makes the
 * constructor throw.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractFinalAccountFragment_ViewBinding implements Unbinder {
    private ContractFinalAccountFragment target;

    public ContractFinalAccountFragment_ViewBinding(ContractFinalAccountFragment target,
                                                    View source) {
        this.target = target;

        // Lookups are scoped to source, so an id such as tv_remark, which the info fragment also
        // uses, resolves within this fragment's layout only.
        target.money1Text = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'money1Text'",
                TextView.class);
        target.money2Text = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'money2Text'",
                TextView.class);
        target.money3Text = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'money3Text'",
                TextView.class);
        target.money4Text = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'money4Text'",
                TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ContractFinalAccountFragment target = this.target;
        // The guard ensures the fields are cleared once; this binding keeps no listeners, so only
        // the fragment's fields need resetting.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money1Text = null;
        target.money2Text = null;
        target.money3Text = null;
        target.money4Text = null;
        target.remarkText = null;
    }
}
