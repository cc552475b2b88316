/*
 * Binds the contract info fragment's name and person-name texts for units A and B, its remark text
 * and an image RecyclerView from the fragment's root view, and clears them on unbind. There is no
 * click handling, so the binding holds only the target reference.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractInfoFragment_ViewBinding implements Unbinder {
    private ContractInfoFragment target;

    public ContractInfoFragment_ViewBinding(ContractInfoFragment target,
                                            View source) {
        this.target = target;

        target.unitANameText = Utils.findRequiredViewAsType(source, R.id.tv_unitA_name, "field 'unitANameText'",
                TextView.class);
        target.unitAPersonNameText = Utils.findRequiredViewAsType(source, R.id.tv_unitA_person_name,
                "field 'unitAPersonNameText'", TextView.class);
        target.unitBNameText = Utils.findRequiredViewAsType(source, R.id.tv_unitB_name, "field 'unitBNameText'",
                TextView.class);
        target.unitBPersonNameText = Utils.findRequiredViewAsType(source, R.id.tv_unitB_person_name,
                "field 'unitBPersonNameText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'",
                TextView.class);
        // The binding sets no adapter or layout manager on the list; it only stores the view.
        target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imageRV'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContractInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the guard above and throw
        // instead of running twice.
        this.target = null;

        target.unitANameText = null;
        target.unitAPersonNameText = null;
        target.unitBNameText = null;
        target.unitBPersonNameText = null;
        target.remarkText = null;
        target.imageRV = null;
    }
}
