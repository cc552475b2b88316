/*
 * Wires the quality-info activity's views: the constructor finds the title text view and recycler
 * view under a root view, stores them on the activity, and gives the back view a debounced click
 * listener that calls onViewClicked. unbind reverses all of this, runs only once per binding, and
 * leaves the activity's fields null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BaseQualityInforOfMixedSoilActivity_ViewBinding implements Unbinder {
    private BaseQualityInforOfMixedSoilActivity target;

    private View view2131297640;

    public BaseQualityInforOfMixedSoilActivity_ViewBinding(BaseQualityInforOfMixedSoilActivity target) {
        // Uses the activity window's decor view as the root, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BaseQualityInforOfMixedSoilActivity_ViewBinding(final BaseQualityInforOfMixedSoilActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseQualityInforOfMixedSoilActivity target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
