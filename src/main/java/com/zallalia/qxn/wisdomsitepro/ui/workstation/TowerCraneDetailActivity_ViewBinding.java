/*
 * Binds the layout's views to fields of a TowerCraneDetailActivity and forwards clicks on the back
 * view to the activity's onViewClicked. The constructor looks up each view by id, stores it in the
 * activity and attaches the click listener. unbind() reverses this by nulling the activity's
 * fields and detaching the listener, and it may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;
import com.zallalia.qxn.wisdomsitepro.view.TowerCraneOverlookView;

public class TowerCraneDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), so a null value marks the bindings as already released.
     */
    private TowerCraneDetailActivity target;

    /**
     * Kept only so unbind() can detach the click listener it set.
     */
    private View tvBackView;

    public TowerCraneDetailActivity_ViewBinding(TowerCraneDetailActivity target) {
        // With no explicit root, the lookup searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public TowerCraneDetailActivity_ViewBinding(final TowerCraneDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent or has
        // another type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", ItemView.class);
        target.cardNoItem = Utils.findRequiredViewAsType(source, R.id.item_card_no, "field 'cardNoItem'", ItemView.class);
        target.timeItem = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeItem'", ItemView.class);
        target.operateTimeItem = Utils.findRequiredViewAsType(source, R.id.item_operate_time, "field 'operateTimeItem'", ItemView.class);
        target.overlookView = Utils.findRequiredViewAsType(source, R.id.overlook_view, "field 'overlookView'", TowerCraneOverlookView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // ButterKnife's debouncing listener drops clicks that follow too closely on one already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TowerCraneDetailActivity target = this.target;
        // A second unbind() on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.nameItem = null;
        target.cardNoItem = null;
        target.timeItem = null;
        target.operateTimeItem = null;
        target.overlookView = null;

        // Detaching the listener breaks the back view's reference to the activity through the
        // anonymous class.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
