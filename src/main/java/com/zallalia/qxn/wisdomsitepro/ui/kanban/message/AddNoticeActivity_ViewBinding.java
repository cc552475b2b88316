/*
 * Binds the notice-adding screen's views to the activity's fields and sends clicks on three of
 * them to its one onViewClicked handler. The constructor looks up each view under the given root
 * and stores it on the activity. It also keeps the clickable views in private fields so that
 * unbind can detach their listeners. unbind undoes all of this and can run only once per binding,
 * because it clears target first.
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
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddNoticeActivity_ViewBinding implements Unbinder {
    private AddNoticeActivity target;
    private View view2131298068;
    private View view2131296852;
    private View view2131297640;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole activity
     * layout.
     */
    public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // The right text view both fills a field and takes clicks, so it is looked up untyped,
        // then cast, and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        // Each listener passes on the clicked view itself, so onViewClicked must tell its three
        // sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.projectNameText = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectNameText'", TextView.class);
        target.titleItem = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleItem'", InputItemView.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_contents, "field 'contentEdit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_range, "field 'rangeItem' and method 'onViewClicked'");
        target.rangeItem = Utils.castView(view, R.id.item_range, "field 'rangeItem'", InputItemView.class);
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back view only gets a click listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddNoticeActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail at once instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.projectNameText = null;
        target.titleItem = null;
        target.contentEdit = null;
        target.recyclerView = null;
        target.rangeItem = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that capture the activity.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
