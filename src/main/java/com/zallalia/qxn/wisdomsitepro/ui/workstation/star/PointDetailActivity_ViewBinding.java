/*
 * Connects PointDetailActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's package-visible fields, and routes clicks on
 * the back view to onViewClicked. unbind undoes this by clearing the fields and the click
 * listener, and it may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
    private PointDetailActivity target;

    private View backView;

    public PointDetailActivity_ViewBinding(PointDetailActivity target) {
        // With no source given, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type; the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'labelLayout'", LinearLayout.class);
        target.currentPointText = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'currentPointText'", TextView.class);
        target.lastPointText = Utils.findRequiredViewAsType(source, R.id.tv_last_point, "field 'lastPointText'", TextView.class);
        target.dangerCountText = Utils.findRequiredViewAsType(source, R.id.tv_danger_count, "field 'dangerCountText'", TextView.class);
        target.sureDangerCountText = Utils.findRequiredViewAsType(source, R.id.tv_sure_danger_count, "field 'sureDangerCountText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.jobText = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'jobText'", TextView.class);
        target.departmentText = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PointDetailActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.nameText = null;
        target.labelLayout = null;
        target.currentPointText = null;
        target.lastPointText = null;
        target.dangerCountText = null;
        target.sureDangerCountText = null;
        target.recyclerView = null;
        target.jobText = null;
        target.departmentText = null;

        // backView is kept only so its listener can be detached here, which drops the anonymous
        // listener's hold on the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
