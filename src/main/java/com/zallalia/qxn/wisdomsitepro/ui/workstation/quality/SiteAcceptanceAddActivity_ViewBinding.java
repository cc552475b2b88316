/*
 * Wires a SiteAcceptanceAddActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It attaches click listeners that all route to the
 * activity's single onViewClicked handler. Views that receive listeners are also kept in this
 * object's own fields so unbind can detach them later. Binding needs the activity's content view
 * to be in place first. Unbind clears both the activity's fields and the listeners, and this
 * object cannot be unbound twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

/**
 * <pre>
 *     desc   : SiteAcceptanceAddActivity 视图绑定
 * </pre>
 */

public class SiteAcceptanceAddActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SiteAcceptanceAddActivity target;

    /**
     * Views that received click listeners, held so unbind can remove them; the first four are also
     * stored on the activity, while back, submit and upload are held only here.
     */
    private View concreteTypeView;
    private View strengthGradeView;
    private View pouringTimeView;
    private View finishTimeView;
    private View backView;
    private View submitView;
    private View uploadView;

    /**
     * Searches the window's decor view, so the activity's layout must already be inflated or the
     * required lookups below throw.
     */
    public SiteAcceptanceAddActivity_ViewBinding(SiteAcceptanceAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws on the first id not found under source, leaving the fields assigned before it set;
     * each description string names the field or method so that error points at the right binding.
     */
    public SiteAcceptanceAddActivity_ViewBinding(final SiteAcceptanceAddActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: found once, cast into the activity field where there is
        // one, kept for unbind, then given a listener.
        View view;
        // Each of these lookups both finds and casts, and throws if the view is missing or is not
        // of the given type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.pouringPartItem = Utils.findRequiredViewAsType(source, R.id.item_pouring_part, "field 'pouringPartItem'", InputItemView.class);
        target.concreteSupplierItem = Utils.findRequiredViewAsType(source, R.id.item_concrete_supplier, "field 'concreteSupplierItem'", InputItemView.class);
        target.siteBuildersItem = Utils.findRequiredViewAsType(source, R.id.item_site_builders, "field 'siteBuildersItem'", InputItemView.class);
        target.siteSupervisionPersonnelItem = Utils.findRequiredViewAsType(source, R.id.item_site_supervision_personnel, "field 'siteSupervisionPersonnelItem'", InputItemView.class);
        target.laborOperatorItem = Utils.findRequiredViewAsType(source, R.id.item_labor_operator, "field 'laborOperatorItem'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.item_concrete_type, "field 'concreteTypeItem' and method 'onViewClicked'");
        target.concreteTypeItem = Utils.castView(view, R.id.item_concrete_type, "field 'concreteTypeItem'", InputItemView.class);
        concreteTypeView = view;
        // The debouncing listener drops a click arriving right after another, so a quick double
        // tap reaches onViewClicked once; the clicked view is passed so the handler can tell items
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_strength_grade, "field 'strengthGradeItem' and method 'onViewClicked'");
        target.strengthGradeItem = Utils.castView(view, R.id.item_strength_grade, "field 'strengthGradeItem'", InputItemView.class);
        strengthGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_pouring_time, "field 'pouringTimeItem' and method 'onViewClicked'");
        target.pouringTimeItem = Utils.castView(view, R.id.item_pouring_time, "field 'pouringTimeItem'", InputItemView.class);
        pouringTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_finish_time, "field 'finishTimeItem' and method 'onViewClicked'");
        target.finishTimeItem = Utils.castView(view, R.id.item_finish_time, "field 'finishTimeItem'", InputItemView.class);
        finishTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.numberItem = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'numberItem'", InputItemView.class);
        target.weatherItem = Utils.findRequiredViewAsType(source, R.id.item_weather, "field 'weatherItem'", InputItemView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Back, submit and upload only get listeners; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local because the field is cleared before the activity's fields are reset
        // below.
        SiteAcceptanceAddActivity target = this.target;
        // A repeated unbind reaches this because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.pouringPartItem = null;
        target.concreteSupplierItem = null;
        target.siteBuildersItem = null;
        target.siteSupervisionPersonnelItem = null;
        target.laborOperatorItem = null;
        target.concreteTypeItem = null;
        target.strengthGradeItem = null;
        target.pouringTimeItem = null;
        target.finishTimeItem = null;
        target.numberItem = null;
        target.weatherItem = null;
        target.contentLayout = null;
        target.recyclerView = null;
        target.scrollView = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity, so a view that outlives the activity does not keep it reachable.
        concreteTypeView.setOnClickListener(null);
        concreteTypeView = null;
        strengthGradeView.setOnClickListener(null);
        strengthGradeView = null;
        pouringTimeView.setOnClickListener(null);
        pouringTimeView = null;
        finishTimeView.setOnClickListener(null);
        finishTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
