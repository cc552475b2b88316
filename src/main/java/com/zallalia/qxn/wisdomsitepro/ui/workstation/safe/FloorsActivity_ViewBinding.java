/*
 * Binds the floor list screen by finding its title, list, total-floor text, no-data image and
 * three clickable text views by id and assigning them to the activity's fields. Clicks on right,
 * add and back go to the activity's shared onViewClicked handler. Without a source view, the
 * binding searches the window's decor view, which holds the layout only once the content view has
 * been set. unbind clears the fields and listeners and works a single time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class FloorsActivity_ViewBinding implements Unbinder {
    private FloorsActivity target;
    /**
     * Click views are kept so unbind can remove their listeners, and tv_back is held only here.
     */
    private View tvRightView;
    private View tvAddView;
    private View tvBackView;

    public FloorsActivity_ViewBinding(FloorsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FloorsActivity_ViewBinding(FloorsActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at bind time, with the quoted text naming the
        // field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        View view;
        // The view is fetched once as a plain View, so the same instance gets both the cast field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        tvRightView = view;
        // After one click, further debounced clicks are ignored until the main thread processes
        // its next message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.totalFloorText = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'totalFloorText'", TextView.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'noDataImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'addText' and method 'onViewClicked'");
        target.addText = Utils.castView(view, R.id.tv_add, "field 'addText'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FloorsActivity target = this.target;
        // A second call fails here, since clearing target below marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.totalFloorText = null;
        target.noDataImage = null;
        target.addText = null;

        // Detaching the listeners drops the anonymous handlers' hold on the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
