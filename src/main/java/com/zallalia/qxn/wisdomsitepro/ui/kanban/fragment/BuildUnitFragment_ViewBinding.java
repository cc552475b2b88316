/*
 * Connects a BuildUnitFragment to the eleven ItemView rows of an inflated view tree and later
 * clears them again, using ButterKnife's Unbinder contract. The constructor looks up each view id
 * in the source view and writes the result straight into the fragment's fields. unbind() then
 * nulls those same fields, so the fragment stops holding the view tree. The two calls must run in
 * that order, and unbind() may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class BuildUnitFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled in; it is set to null by unbind(), which marks this binding as spent.
     */
    private BuildUnitFragment target;

    /**
     * source must already hold every listed id; the lookup for any missing id fails, and that
     * quoted field name appears in the error.
     */
    public BuildUnitFragment_ViewBinding(BuildUnitFragment target, View source) {
        this.target = target;

        target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_unit_name, "field 'nameItem'", ItemView.class);
        target.addressItem = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'addressItem'", ItemView.class);
        target.gradeItem = Utils.findRequiredViewAsType(source, R.id.item_grade, "field 'gradeItem'", ItemView.class);
        target.certificateNoItem = Utils.findRequiredViewAsType(source, R.id.item_certificate_no, "field 'certificateNoItem'", ItemView.class);
        target.legalPersonNameItem = Utils.findRequiredViewAsType(source, R.id.item_legal_person, "field 'legalPersonNameItem'", ItemView.class);
        target.legalPersonPhoneItem = Utils.findRequiredViewAsType(source, R.id.item_legal_person_phone, "field 'legalPersonPhoneItem'", ItemView.class);
        target.legalPersonIdcardItem = Utils.findRequiredViewAsType(source, R.id.item_legal_person_idcard, "field 'legalPersonIdcardItem'", ItemView.class);
        target.projManagerItem = Utils.findRequiredViewAsType(source, R.id.item_proj_manager, "field 'projManagerItem'", ItemView.class);
        target.projManagerPhoneItem = Utils.findRequiredViewAsType(source, R.id.item_proj_manager_phone, "field 'projManagerPhoneItem'", ItemView.class);
        target.projManagerIdcard = Utils.findRequiredViewAsType(source, R.id.item_proj_manager_idcard, "field 'projManagerIdcard'", ItemView.class);
        target.orgCodeItem = Utils.findRequiredViewAsType(source, R.id.item_org_code, "field 'orgCodeItem'", ItemView.class);

    }

    @Override
    public void unbind() {
        BuildUnitFragment target = this.target;
        // A second unbind() is rejected here instead of silently nulling fields on a fragment that
        // may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameItem = null;
        target.addressItem = null;
        target.gradeItem = null;
        target.certificateNoItem = null;
        target.legalPersonNameItem = null;
        target.legalPersonPhoneItem = null;
        target.legalPersonIdcardItem = null;
        target.projManagerItem = null;
        target.projManagerPhoneItem = null;
        target.projManagerIdcard = null;

        // The last field set by the constructor is cleared too, so every binding made above is
        // undone.
        target.orgCodeItem = null;

    }
}
