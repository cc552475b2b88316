/*
 * Binds a CheckListActivity's views. The constructor finds the title, a SmartRefreshLayout, a
 * RecyclerView, a no-data container and a divider view by id and assigns them to the activity's
 * fields. Three radio buttons and a back view each get a debouncing listener that calls the
 * activity's onViewClicked. The binding keeps those four clicked views so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CheckListActivity target;

    /**
     * Each of these fields holds a view with a click listener; they exist only for cleanup in
     * unbind.
     */
    private View view2131297344;
    private View view2131297338;
    private View view2131297318;
    private View view2131297640;

    public CheckListActivity_ViewBinding(CheckListActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set
        // before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // llNoData is typed only as ViewGroup, so any container layout type works for the no-data
        // area.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        // lineView needs no cast, so it stays a plain View.
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        // Each radio button is found once, cast, remembered for unbind and given a listener,
        // because it is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.rb_trouble_level, "field 'troubleLevelBtn' and method 'onViewClicked'");
        target.troubleLevelBtn = Utils.castView(view, R.id.rb_trouble_level, "field 'troubleLevelBtn'", RadioButton.class);
        view2131297344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_rectify_type, "field 'rectifyTypeBtn' and method 'onViewClicked'");
        target.rectifyTypeBtn = Utils.castView(view, R.id.rb_rectify_type, "field 'rectifyTypeBtn'", RadioButton.class);
        view2131297338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_check_data, "field 'checkDateBtn' and method 'onViewClicked'");
        // checkDateBtn is bound from the rb_check_data id.
        target.checkDateBtn = Utils.castView(view, R.id.rb_check_data, "field 'checkDateBtn'", RadioButton.class);
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is only a click target and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners share onViewClicked, which must branch on the clicked view.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckListActivity target = this.target;
        // A second unbind throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.lineView = null;
        target.troubleLevelBtn = null;
        target.rectifyTypeBtn = null;
        target.checkDateBtn = null;

        // Clearing listeners breaks the link from the views to listeners holding the activity.
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
