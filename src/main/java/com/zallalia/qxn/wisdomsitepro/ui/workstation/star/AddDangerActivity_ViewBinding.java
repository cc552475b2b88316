/*
 * Connects AddDangerActivity's fields to views in its layout. It sends clicks on the five input
 * items, the back text and the submit button to the activity's onViewClicked, which dispatches on
 * view id. The one-argument constructor searches the window's decor view. unbind clears the fields
 * and detaches every listener, and a second call throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddDangerActivity_ViewBinding implements Unbinder {
    private AddDangerActivity target;

    /**
     * Holds each clickable view so unbind can detach its listener. The back and submit views have
     * no field on the activity, so these fields are the only references to them here.
     */
    private View view2131296720;
    private View view2131296685;
    private View view2131296905;
    private View view2131296721;
    private View view2131296719;
    private View view2131297640;
    private View view2131296418;

    public AddDangerActivity_ViewBinding(AddDangerActivity target) {
        // Uses the decor view as the root, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AddDangerActivity_ViewBinding(final AddDangerActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // Butterknife's findRequiredView throws if the id is missing. The found view is kept as a
        // plain View for the listener, and castView stores the typed reference on the activity.
        view = Utils.findRequiredView(source, R.id.item_danger_level, "field 'dangerLevelItem' and method 'onViewClicked'");
        target.dangerLevelItem = Utils.castView(view, R.id.item_danger_level, "field 'dangerLevelItem'", InputItemView.class);
        view2131296720 = view;
        // Debounced, so a rapid double tap on an item opens at most one request or picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_category, "field 'categoryItem' and method 'onViewClicked'");
        target.categoryItem = Utils.castView(view, R.id.item_category, "field 'categoryItem'", InputItemView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_type, "field 'typeItem' and method 'onViewClicked'");
        target.typeItem = Utils.castView(view, R.id.item_type, "field 'typeItem'", InputItemView.class);
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_danger_project, "field 'dangerProjectItem' and method 'onViewClicked'");
        target.dangerProjectItem = Utils.castView(view, R.id.item_danger_project, "field 'dangerProjectItem'", InputItemView.class);
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_danger_content, "field 'dangerContentItem' and method 'onViewClicked'");
        target.dangerContentItem = Utils.castView(view, R.id.item_danger_content, "field 'dangerContentItem'", InputItemView.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views take no clicks, so only the activity field refers to them and no copy
        // is kept here.
        target.dangerContentEdit = Utils.findRequiredViewAsType(source, R.id.et_danger_content, "field 'dangerContentEdit'", EditText.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back text is bound for clicks only; onViewClicked finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is also click-only; onViewClicked runs checkData and the upload chain
        // for it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field first, so any later call hits the null
        // check.
        AddDangerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the view tree.
        target.titleText = null;
        target.dangerLevelItem = null;
        target.categoryItem = null;
        target.typeItem = null;
        target.dangerProjectItem = null;
        target.dangerContentItem = null;
        target.dangerContentEdit = null;
        target.remarkEdit = null;
        target.recyclerView = null;

        // Detaching the listeners removes the anonymous classes' references to the activity.
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
