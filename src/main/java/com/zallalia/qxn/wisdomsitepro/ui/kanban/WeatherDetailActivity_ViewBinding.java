/*
 * Binds the weather detail screen's widgets into the activity's fields and routes clicks from
 * eight views to its single onViewClicked handler. The constructor looks up each view by id under
 * a root view and stores it on the target. For clickable views it also keeps the view in a field
 * of this class so the listener can be removed later. unbind undoes all of this once: it clears
 * every target field, detaches each saved listener and drops the target. So the binding must be
 * created after the layout is inflated, and unbound no more than once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.WeatherView;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private WeatherDetailActivity target;
    /**
     * Each of these holds a view that got a click listener, kept only so unbind can detach that
     * listener; views bound to a target field without a click handler are not stored here.
     */
    private View view2131298068;
    private View view2131297640;
    private View view2131298085;
    private View view2131298195;
    private View view2131298196;
    private View view2131298197;
    private View view2131298198;
    private View view2131297909;

    /**
     * Uses the window's decor view as the search root, so the whole window is searched; the
     * activity's content must already be set or the required lookups below fail.
     */
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source, and the quoted text names the
     * missing field in the message; findRequiredViewAsType also fails if the view is not of the
     * given class.
     */
    public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance is stored on target and in view2131298068.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        // DebouncingOnClickListener drops rapid repeat clicks; every listener here forwards to the
        // same onViewClicked, so that method must tell the clicked view apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
        target.placeText = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'placeText'", TextView.class);
        target.imageRV = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'imageRV'", RecyclerView.class);
        target.chooseWeatherTitleText = Utils.findRequiredViewAsType(source, R.id.tv_choose_weather_title, "field 'chooseWeatherTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_weather1, "field 'weather1Text' and method 'onViewClicked'");
        target.weather1Text = Utils.castView(view, R.id.tv_weather1, "field 'weather1Text'", TextView.class);
        view2131298195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weather2, "field 'weather2Text' and method 'onViewClicked'");
        target.weather2Text = Utils.castView(view, R.id.tv_weather2, "field 'weather2Text'", TextView.class);
        view2131298196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weather3, "field 'weather3Text' and method 'onViewClicked'");
        target.weather3Text = Utils.castView(view, R.id.tv_weather3, "field 'weather3Text'", TextView.class);
        view2131298197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weather4, "field 'weather4Text' and method 'onViewClicked'");
        target.weather4Text = Utils.castView(view, R.id.tv_weather4, "field 'weather4Text'", TextView.class);
        view2131298198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are EditText fields although their ids start with tv_; the declared class, not
        // the id prefix, decides which cast is checked.
        target.morningTemperatureEdit = Utils.findRequiredViewAsType(source, R.id.tv_morning_temperature, "field 'morningTemperatureEdit'", EditText.class);
        target.afternoonTemperatureEdit = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_temperature, "field 'afternoonTemperatureEdit'", EditText.class);
        target.morningWindEdit = Utils.findRequiredViewAsType(source, R.id.et_morning_wind, "field 'morningWindEdit'", EditText.class);
        target.afternoonWindEdit = Utils.findRequiredViewAsType(source, R.id.et_afternoon_wind, "field 'afternoonWindEdit'", EditText.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
        target.labourNumberText = Utils.findRequiredViewAsType(source, R.id.tv_labour_number, "field 'labourNumberText'", TextView.class);
        target.towerExceptionEdit = Utils.findRequiredViewAsType(source, R.id.et_tower_exception, "field 'towerExceptionEdit'", EditText.class);
        target.elevatorExceptionEdit = Utils.findRequiredViewAsType(source, R.id.et_elevator_exception, "field 'elevatorExceptionEdit'", EditText.class);
        target.concreteExceptionEdit = Utils.findRequiredViewAsType(source, R.id.et_concrete_exception, "field 'concreteExceptionEdit'", EditText.class);
        target.steelExceptionEdit = Utils.findRequiredViewAsType(source, R.id.et_steel_exception, "field 'steelExceptionEdit'", EditText.class);
        target.logNumberText = Utils.findRequiredViewAsType(source, R.id.tv_log_number, "field 'logNumberText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_log, "field 'moreLogText' and method 'onViewClicked'");
        target.moreLogText = Utils.castView(view, R.id.tv_more_log, "field 'moreLogText'", TextView.class);
        view2131297909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.logRV = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'logRV'", RecyclerView.class);
        target.weatherView = Utils.findRequiredViewAsType(source, R.id.weatherView, "field 'weatherView'", WeatherView.class);
        target.projectTotalText = Utils.findRequiredViewAsType(source, R.id.tv_project_total, "field 'projectTotalText'", TextView.class);
        // tv_back and tv_see_detail have only a click handler and no target field, so the stored
        // reference is the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onViewClicked'");
        view2131298085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeatherDetailActivity target = this.target;
        // A second unbind fails fast here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the guard above trips on a later
        // call even if a step below throws.
        this.target = null;

        // Clearing these fields stops the activity from holding widget references after unbind.
        target.titleText = null;
        target.rightText = null;
        target.dateText = null;
        target.placeText = null;
        target.imageRV = null;
        target.chooseWeatherTitleText = null;
        target.weather1Text = null;
        target.weather2Text = null;
        target.weather3Text = null;
        target.weather4Text = null;
        target.morningTemperatureEdit = null;
        target.afternoonTemperatureEdit = null;
        target.morningWindEdit = null;
        target.afternoonWindEdit = null;
        target.remarkEdit = null;
        target.labourNumberText = null;
        target.towerExceptionEdit = null;
        target.elevatorExceptionEdit = null;
        target.concreteExceptionEdit = null;
        target.steelExceptionEdit = null;
        target.logNumberText = null;
        target.moreLogText = null;
        target.logRV = null;
        target.weatherView = null;
        target.projectTotalText = null;

        // Detaching each listener removes the anonymous listener, which captures target, from its
        // view; the field is then nulled so this binding also lets go of the view.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131298195.setOnClickListener(null);
        view2131298195 = null;
        view2131298196.setOnClickListener(null);
        view2131298196 = null;
        view2131298197.setOnClickListener(null);
        view2131298197 = null;
        view2131298198.setOnClickListener(null);
        view2131298198 = null;
        view2131297909.setOnClickListener(null);
        view2131297909 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131298085.setOnClickListener(null);
        view2131298085 = null;
    }
}
