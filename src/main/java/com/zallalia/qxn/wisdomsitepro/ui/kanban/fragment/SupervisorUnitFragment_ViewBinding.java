/*
 * Connects a SupervisorUnitFragment to the views of an already inflated layout and later lets them
 * go. The constructor looks up sixteen views under source by resource id and stores each one in a
 * field of the fragment: fifteen ItemView rows and one RecyclerView. unbind must then be called
 * exactly once, and afterwards the fragment holds none of these views. The fragment's fields must
 * not be private, because they are assigned directly from this class.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class SupervisorUnitFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SupervisorUnitFragment target;

    /**
     * source must be the fragment's inflated root. A missing id, or a view that is not an ItemView
     * or RecyclerView, makes the lookup throw with the quoted field description in its message, so
     * the layout and these ids must stay in step.
     */
    public SupervisorUnitFragment_ViewBinding(SupervisorUnitFragment target, View source) {
        this.target = target;

        target.mainSupervisorItem = Utils.findRequiredViewAsType(source, R.id.item_main_supervisor, "field 'mainSupervisorItem'", ItemView.class);
        target.mainSupervisorPhoneItem = Utils.findRequiredViewAsType(source, R.id.item_main_supervisor_phone, "field 'mainSupervisorPhoneItem'", ItemView.class);
        target.mainSupervisorCodeItem = Utils.findRequiredViewAsType(source, R.id.item_main_supervisor_code, "field 'mainSupervisorCodeItem'", ItemView.class);
        target.mainSupervisorIdcardItem = Utils.findRequiredViewAsType(source, R.id.item_main_supervisor_idcard, "field 'mainSupervisorIdcardItem'", ItemView.class);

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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The member is copied to a local and cleared before any field is touched, so a repeated
        // call fails at the check instead of clearing the fields twice.
        SupervisorUnitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null lets the old view hierarchy be collected while the
        // fragment instance lives on. Fragment code that reads these fields after unbind will see
        // null.
        target.mainSupervisorItem = null;
        target.mainSupervisorPhoneItem = null;
        target.mainSupervisorCodeItem = null;
        target.mainSupervisorIdcardItem = null;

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
        target.orgCodeItem = null;
        target.recyclerView = null;
    }
}
