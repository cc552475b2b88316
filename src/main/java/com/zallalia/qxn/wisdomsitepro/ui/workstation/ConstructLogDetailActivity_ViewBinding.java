/*
 * Binds the views of a construction-log detail layout to fields of ConstructLogDetailActivity and
 * sends clicks on four of them to its onViewClicked method. The constructor finds each view by id
 * under a root view, checks its type and stores it on the activity, and it also keeps the
 * clickable ones here. unbind undoes this once: it nulls every activity field and detaches the
 * four listeners, and a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ConstructLogDetailActivity_ViewBinding implements Unbinder {
    private ConstructLogDetailActivity target;

    /**
     * Held so unbind can still remove the click listeners after the activity's own fields have
     * been nulled.
     */
    private View backView;
    private View emergencyDetailTextView;
    private View productionTextView;
    private View qualityTextView;

    /**
     * Searches from the window's decor view, so the content view must already be set or the
     * required lookups below throw.
     */
    public ConstructLogDetailActivity_ViewBinding(ConstructLogDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConstructLogDetailActivity_ViewBinding(final ConstructLogDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description if the id is
        // absent, so a layout missing any bound id fails at bind time rather than leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // The debouncing listener drops further clicks until a re-enable step it posts after an
        // accepted click has run, then hands the clicked view to the activity; it captures target,
        // which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectHeader = Utils.findRequiredViewAsType(source, R.id.tv_project_header, "field 'tvProjectHeader'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_level, "field 'tvWindLevel'", TextView.class);
        target.tvShowEmergency = Utils.findRequiredViewAsType(source, R.id.tv_show_emergency, "field 'tvShowEmergency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_emergency_detail_text, "field 'tvEmergencyDetailText' and method 'onViewClicked'");
        target.tvEmergencyDetailText = Utils.castView(view, R.id.tv_emergency_detail_text, "field 'tvEmergencyDetailText'", TextView.class);
        emergencyDetailTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmergencyDetail = Utils.findRequiredViewAsType(source, R.id.tv_emergency_detail, "field 'tvEmergencyDetail'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llEmergency = Utils.findRequiredViewAsType(source, R.id.ll_emergency, "field 'llEmergency'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_production_text, "field 'tvProductionText' and method 'onViewClicked'");
        target.tvProductionText = Utils.castView(view, R.id.tv_production_text, "field 'tvProductionText'", TextView.class);
        productionTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProductionDetail = Utils.findRequiredViewAsType(source, R.id.tv_production_detail, "field 'tvProductionDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_quality_text, "field 'tvQualityText' and method 'onViewClicked'");
        target.tvQualityText = Utils.castView(view, R.id.tv_quality_text, "field 'tvQualityText'", TextView.class);
        qualityTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQualityDetail = Utils.findRequiredViewAsType(source, R.id.tv_quality_detail, "field 'tvQualityDetail'", TextView.class);
        // The id and field name differ here; the lookup goes by R.id.tv_temperature and the string
        // only labels error messages.
        target.temperatureText = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'temperatureText'", TextView.class);
    }

    @Override
    public void unbind() {
        ConstructLogDetailActivity target = this.target;
        // Nulling the member before clearing anything makes a repeated unbind fail fast here
        // instead of touching an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so any later use of them in the
        // activity will hit null.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvProjectName = null;
        target.tvProjectHeader = null;
        target.tvNumber = null;
        target.tvDate = null;
        target.tvWeather = null;
        target.tvWindLevel = null;
        target.tvShowEmergency = null;
        target.tvEmergencyDetailText = null;
        target.tvEmergencyDetail = null;
        target.recyclerView = null;
        target.llEmergency = null;
        target.tvProductionText = null;
        target.tvProductionDetail = null;
        target.tvQualityText = null;
        target.tvQualityDetail = null;
        target.temperatureText = null;

        // Removing each listener drops its captured reference to the activity, so a view that
        // outlives the screen no longer keeps it reachable.
        backView.setOnClickListener(null);
        backView = null;
        emergencyDetailTextView.setOnClickListener(null);
        emergencyDetailTextView = null;
        productionTextView.setOnClickListener(null);
        productionTextView = null;
        qualityTextView.setOnClickListener(null);
        qualityTextView = null;
    }
}
