/*
 * Looks up views by id under a root view, casts each to its field's type and stores it in a field
 * of a ConstructLogAddActivity, and gives five of them debounced click listeners that all call the
 * activity's onViewClicked. The constructor does all binding at once, and unbind reverses it by
 * nulling the activity's fields and detaching the listeners. The five clickable views are kept in
 * this object's own fields so unbind can reach them later. Calling unbind a second time throws
 * rather than running again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class ConstructLogAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, which also marks the bindings as cleared.
     */
    private ConstructLogAddActivity target;

    /**
     * Each of these five fields holds a view that was given a click listener, so that unbind can
     * remove the listener.
     */
    private View view2131297640;
    private View view2131298123;
    private View view2131296722;
    private View view2131296914;
    private View view2131296919;

    public ConstructLogAddActivity_ViewBinding(ConstructLogAddActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public ConstructLogAddActivity_ViewBinding(final ConstructLogAddActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method for ButterKnife's error if the id is absent;
        // the raw view is kept in a local variable so the listener can be attached after the cast.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297640 = view;
        // The debouncing listener turns quick repeated taps into a single call. Every click
        // handler forwards to the same onViewClicked, which must tell the views apart by the View
        // it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are found and cast in one step, and no reference to them is
        // kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etEmergency = Utils.findRequiredViewAsType(source, R.id.et_emergency, "field 'etEmergency'", EditText.class);
        target.rlImages = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'rlImages'", RecyclerView.class);
        target.etProduction = Utils.findRequiredViewAsType(source, R.id.et_production, "field 'etProduction'", EditText.class);
        target.etSecurity = Utils.findRequiredViewAsType(source, R.id.et_security, "field 'etSecurity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmergency = Utils.findRequiredViewAsType(source, R.id.ll_emergency, "field 'llEmergency'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_date, "field 'itemDate' and method 'onViewClicked'");
        target.itemDate = Utils.castView(view, R.id.item_date, "field 'itemDate'", InputItemView.class);
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_weather, "field 'itemWeather' and method 'onViewClicked'");
        target.itemWeather = Utils.castView(view, R.id.item_weather, "field 'itemWeather'", InputItemView.class);
        view2131296914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wind_level, "field 'itemWindLevel' and method 'onViewClicked'");
        target.itemWindLevel = Utils.castView(view, R.id.item_wind_level, "field 'itemWindLevel'", InputItemView.class);
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.temperatureItem = Utils.findRequiredViewAsType(source, R.id.item_temperature, "field 'temperatureItem'", InputItemView.class);
        target.emergencyItem = Utils.findRequiredViewAsType(source, R.id.item_emergency, "field 'emergencyItem'", InputItemView.class);
    }

    @Override
    public void unbind() {
        ConstructLogAddActivity target = this.target;
        // A second unbind finds target already null and throws here, before the view fields that
        // were set to null could be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that, once unbind has run, this object no longer points to the
        // activity.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.etEmergency = null;
        target.rlImages = null;
        target.etProduction = null;
        target.etSecurity = null;
        target.tvSubmit = null;
        target.llEmergency = null;
        target.itemDate = null;
        target.itemWeather = null;
        target.itemWindLevel = null;
        target.temperatureItem = null;
        target.emergencyItem = null;

        // Removing each listener drops the views' links to the anonymous listeners, which hold the
        // activity.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131298123.setOnClickListener(null);
        view2131298123 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
    }
}
