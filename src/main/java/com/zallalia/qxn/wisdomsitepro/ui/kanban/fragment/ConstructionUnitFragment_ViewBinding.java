/*
 * Binds a ConstructionUnitFragment to its views: nineteen ItemView rows plus one RecyclerView, and
 * clears them again through ButterKnife's Unbinder. The first eleven rows use the same ids and
 * field names as BuildUnitFragment's binding. The constructor resolves each id inside the given
 * source view and assigns the result to the matching fragment field. unbind() reads the stored
 * target, refuses to run twice, and then nulls every one of the twenty fields. The fragment's
 * fields are therefore valid only between construction and unbind(), and code that touches them
 * after unbind() sees null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class ConstructionUnitFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can reach the fragment's fields; null once unbinding has happened.
     */
    private ConstructionUnitFragment target;

    /**
     * Each lookup needs its id in source and a view of the named class, so a layout lacking any of
     * these twenty ids fails here, before the fragment can use a partly bound set of fields.
     */
    public ConstructionUnitFragment_ViewBinding(ConstructionUnitFragment target, View source) {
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
        // From here on the rows are specific to this fragment and have no counterpart in
        // BuildUnitFragment's binding.
        target.skillManagerItem = Utils.findRequiredViewAsType(source, R.id.item_skill_manager, "field 'skillManagerItem'", ItemView.class);
        target.skillManagerPhoneItem = Utils.findRequiredViewAsType(source, R.id.item_skill_manager_phone, "field 'skillManagerPhoneItem'", ItemView.class);
        target.skillManagerIdcardItem = Utils.findRequiredViewAsType(source, R.id.item_skill_manager_idcard, "field 'skillManagerIdcardItem'", ItemView.class);
        target.buildGradeItem = Utils.findRequiredViewAsType(source, R.id.item_build_grade, "field 'buildGradeItem'", ItemView.class);
        target.codeItem = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'codeItem'", ItemView.class);
        target.projSkillManagerItem = Utils.findRequiredViewAsType(source, R.id.item_proj_skill_manager, "field 'projSkillManagerItem'", ItemView.class);
        target.projSkillNameItem = Utils.findRequiredViewAsType(source, R.id.item_proj_skill_name, "field 'projSkillNameItem'", ItemView.class);
        target.projSkillIdcardItem = Utils.findRequiredViewAsType(source, R.id.item_proj_skill_idcard, "field 'projSkillIdcardItem'", ItemView.class);
        // The only binding that is not an ItemView; the list is taken as a RecyclerView, so a view
        // of another class under this id fails the lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ConstructionUnitFragment target = this.target;
        // Reading into a local first lets the check and the reset below act on one value, so a
        // repeated unbind() throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before the fields are cleared; after this line the
        // object can never be unbound again.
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

        // Clears the same fields the constructor set, in the same order; a field added to the
        // constructor must also be nulled here.
        target.orgCodeItem = null;
        target.skillManagerItem = null;
        target.skillManagerPhoneItem = null;
        target.skillManagerIdcardItem = null;
        target.buildGradeItem = null;
        target.codeItem = null;
        target.projSkillManagerItem = null;
        target.projSkillNameItem = null;

        target.projSkillIdcardItem = null;
        // The RecyclerView is released last, completing all twenty resets.
        target.recyclerView = null;

    }
}
