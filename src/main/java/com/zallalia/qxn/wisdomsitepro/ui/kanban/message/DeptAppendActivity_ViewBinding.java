/*
 * Wires the DeptAppendActivity form (title, radio group, company item and name input) into the
 * activity's fields. Clicks on the company item, the back text and the submit button all go to the
 * activity's single clickView method. The constructor resolves every id under the source view with
 * Butter Knife's required lookups, so a missing id stops binding with an exception. The three
 * clickable views are kept in fields so that unbind can strip their listeners after nulling the
 * activity's fields. unbind works once and then throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class DeptAppendActivity_ViewBinding implements Unbinder {
    private DeptAppendActivity target;

    private View view2131296697;
    private View view2131297640;
    private View view2131296418;

    public DeptAppendActivity_ViewBinding(DeptAppendActivity target) {
        // Uses the window decor view as the lookup root, so call it only after the layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DeptAppendActivity_ViewBinding(final DeptAppendActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // item_company is both a field and a click source, so it is looked up once, cast to
        // ItemView, then given the listener.
        view = Utils.findRequiredView(source, R.id.item_company, "field 'item_company' and method 'clickView'");
        target.item_company = Utils.castView(view, R.id.item_company, "field 'item_company'", ItemView.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view argument is the only thing that differs between the three clickView
                // calls.
                target.clickView(v);
            }
        });
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", InputItemView.class);
        // tv_back and btn_submit have no activity fields, so only these binding fields reference
        // them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickView'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickView'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeptAppendActivity target = this.target;
        // A cleared target marks the binding as spent, so a repeat unbind throws rather than
        // hitting already-nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.radioGroup = null;
        target.item_company = null;
        target.item_name = null;

        // Removing each listener releases its anonymous class, which holds the activity.
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
