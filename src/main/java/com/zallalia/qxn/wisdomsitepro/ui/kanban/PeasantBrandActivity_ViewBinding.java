/*
 * Binds a PeasantBrandActivity to its layout. The constructor looks up twenty-one required text
 * views and one RecyclerView, stores each in a field of the activity, and gives the back button a
 * debounced listener that calls onViewClicked(View). unbind nulls all twenty-two activity fields
 * and removes the back-button listener, and it throws if the binding was already cleared.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class PeasantBrandActivity_ViewBinding implements Unbinder {
    private PeasantBrandActivity target;

    /**
     * The back button gets no activity field, so this reference is the only route unbind has to
     * its listener.
     */
    private View backView;

    /**
     * The lookups start from the activity window's decor view, which holds the layout once the
     * content view is set.
     */
    public PeasantBrandActivity_ViewBinding(PeasantBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is captured by the anonymous listener below, which calls through it on each click.
     */
    public PeasantBrandActivity_ViewBinding(final PeasantBrandActivity target, View source) {
        this.target = target;

        View view;
        // A layout lacking any of these ids makes the lookup throw, with the quoted field name in
        // the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.unitNameText = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'unitNameText'", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerText'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
        target.constructionUnitText = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'constructionUnitText'", TextView.class);
        target.enterpriseHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_header, "field 'enterpriseHeaderText'", TextView.class);
        target.enterprisePhoneText = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_phone, "field 'enterprisePhoneText'", TextView.class);
        target.pmText = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'pmText'", TextView.class);
        target.pmPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_pm_phone, "field 'pmPhoneText'", TextView.class);
        target.laborHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_labor_header, "field 'laborHeaderText'", TextView.class);
        target.laborPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_labor_phone, "field 'laborPhoneText'", TextView.class);
        target.supervisorUnitText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_unit, "field 'supervisorUnitText'", TextView.class);
        target.supervisorNameText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_name, "field 'supervisorNameText'", TextView.class);
        target.supervisorPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_phone, "field 'supervisorPhoneText'", TextView.class);
        target.departmentNameText = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'departmentNameText'", TextView.class);
        target.departmentAddressText = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'departmentAddressText'", TextView.class);
        target.departmentPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_department_phone, "field 'departmentPhoneText'", TextView.class);
        target.institutionNameText = Utils.findRequiredViewAsType(source, R.id.tv_institution_name, "field 'institutionNameText'", TextView.class);
        target.institutionAddressText = Utils.findRequiredViewAsType(source, R.id.tv_institution_address, "field 'institutionAddressText'", TextView.class);
        target.institutionPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_institution_phone, "field 'institutionPhoneText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
        // The casting lookup also checks the view's type, so rl_images must be a RecyclerView in
        // the layout or binding fails.
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // The debounced listener ignores a repeat tap that arrives before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the ManagerPeopleActivity binding, this one passes the tapped view
                // through, so the activity's handler takes a View argument.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PeasantBrandActivity target = this.target;
        // Only one unbind per binding is allowed: after the first, target is null and this line
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the activity with no references into the layout from this
        // binding.
        target.titleText = null;
        target.unitNameText = null;
        target.headerText = null;
        target.phoneText = null;
        target.constructionUnitText = null;
        target.enterpriseHeaderText = null;
        target.enterprisePhoneText = null;
        target.pmText = null;
        target.pmPhoneText = null;
        target.laborHeaderText = null;
        target.laborPhoneText = null;
        target.supervisorUnitText = null;
        target.supervisorNameText = null;
        target.supervisorPhoneText = null;
        target.departmentNameText = null;
        target.departmentAddressText = null;
        target.departmentPhoneText = null;
        target.institutionNameText = null;
        target.institutionAddressText = null;
        target.institutionPhoneText = null;
        target.contentText = null;
        target.imagesRV = null;

        // Removing the listener also drops the anonymous class's captured reference to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
