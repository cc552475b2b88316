/*
 * Wires a CheckImmediateRectifyActivity to its layout. The constructor finds each required view by
 * id under a root view, casts it to the field's type and stores it on the target. It attaches
 * debouncing click listeners to four views, and each one forwards to the target's single
 * onViewClicked. It keeps those four views in its own fields so that unbind can later detach their
 * listeners. unbind clears the target's view fields, and calling it a second time throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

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

public class CheckImmediateRectifyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind sets it back to null, and that null is what marks the
     * bindings as cleared.
     */
    private CheckImmediateRectifyActivity target;

    /**
     * Each of these fields holds a view that got a click listener; they are kept only so unbind
     * can remove those listeners.
     */
    private View view2131296814;
    private View view2131296789;
    private View view2131297640;
    private View view2131298123;

    public CheckImmediateRectifyActivity_ViewBinding(CheckImmediateRectifyActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated into the
        // window; otherwise the required lookups below fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    public CheckImmediateRectifyActivity_ViewBinding(final CheckImmediateRectifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.rectifyEdit = Utils.findRequiredViewAsType(source, R.id.et_rectify, "field 'rectifyEdit'", EditText.class);
        target.rectifyRV = Utils.findRequiredViewAsType(source, R.id.rl_rectify, "field 'rectifyRV'", RecyclerView.class);
        target.reportRV = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'reportRV'", RecyclerView.class);
        target.planRV = Utils.findRequiredViewAsType(source, R.id.rl_plan, "field 'planRV'", RecyclerView.class);
        target.measureRV = Utils.findRequiredViewAsType(source, R.id.rl_measure, "field 'measureRV'", RecyclerView.class);
        target.moneyRV = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'moneyRV'", RecyclerView.class);
        // planItem is both a bound field and a click target, so the view is looked up once, then
        // cast, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.item_plan, "field 'planItem' and method 'onViewClicked'");
        target.planItem = Utils.castView(view, R.id.item_plan, "field 'planItem'", InputItemView.class);
        view2131296814 = view;
        // The debouncing listener ignores a repeat click until the current one has been
        // dispatched, so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so the activity has to tell the clicks
                // apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_measure, "field 'measureItem' and method 'onViewClicked'");
        target.measureItem = Utils.castView(view, R.id.item_measure, "field 'measureItem'", InputItemView.class);
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // moneyItem is bound without a click listener, unlike planItem and measureItem.
        target.moneyItem = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'moneyItem'", InputItemView.class);
        target.planLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'planLayout'", LinearLayout.class);
        target.measureLayout = Utils.findRequiredViewAsType(source, R.id.ll_measure, "field 'measureLayout'", LinearLayout.class);
        // Back and submit are not stored on the target; only this binding keeps a reference, for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckImmediateRectifyActivity target = this.target;
        // Guards against a second unbind: target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rectifyEdit = null;
        target.rectifyRV = null;
        target.reportRV = null;
        target.planRV = null;
        target.measureRV = null;
        target.moneyRV = null;
        target.planItem = null;
        target.measureItem = null;
        target.moneyItem = null;
        target.planLayout = null;
        target.measureLayout = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer reach the activity.
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131298123.setOnClickListener(null);
        view2131298123 = null;
    }
}
