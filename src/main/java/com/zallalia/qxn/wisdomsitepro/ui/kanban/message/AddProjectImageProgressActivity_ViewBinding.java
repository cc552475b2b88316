/*
 * Ties the image-progress screen's title, image list, date item and progress editor to the
 * activity's fields. It also sends clicks on the date item, the back view and the next view to
 * onViewClicked. The constructor fills the fields and listeners in lookup order, and unbind
 * reverses that by clearing the fields and detaching the listeners. unbind may run only once per
 * binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class AddProjectImageProgressActivity_ViewBinding implements Unbinder {
    private AddProjectImageProgressActivity target;
    private View view2131296722;
    private View view2131297640;
    private View view2131297922;

    public AddProjectImageProgressActivity_ViewBinding(AddProjectImageProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any of the six required ids is absent under source, its lookup fails with the quoted
     * description, so the layout must contain all of them.
     */
    public AddProjectImageProgressActivity_ViewBinding(final AddProjectImageProgressActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlImages = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'rlImages'", RecyclerView.class);
        // dateItem is cast to ItemView after the untyped lookup, so a view of another class under
        // item_date fails the cast instead of binding.
        view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
        target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", ItemView.class);
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.progressEdit = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'progressEdit'", EditText.class);
        // The back and next views are kept only in the private view fields, since the activity has
        // no field for them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view2131297922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddProjectImageProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws before any field is written.
        this.target = null;

        target.tvTitle = null;
        target.rlImages = null;
        target.dateItem = null;
        target.progressEdit = null;

        // Detaching each listener stops later clicks from reaching an activity whose fields are
        // now null.
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
    }
}
