/*
 * Connects an AddMemberActivity form to its views and its click handling. The constructor finds
 * the title, seven input rows and the avatar image and stores them in the activity's fields. It
 * gives the gender row, role row, avatar, back button and save button a debouncing click listener.
 * Each listener forwards to the single activity method onViewClicked, which must tell the views
 * apart by the clicked view. unbind clears the fields and removes those five listeners, and may
 * run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public final class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;

    /**
     * References to the five views that received listeners, kept so unbind can detach them. The
     * back and save buttons have no field on the activity, so these are their only handles.
     */
    private View view2131296752;
    private View view2131296856;
    private View view2131296932;
    private View view2131297640;
    private View view2131296415;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or the required lookups throw.
     */
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", InputItemView.class);
        target.idNumberItem = Utils.findRequiredViewAsType(source, R.id.item_id_number, "field 'idNumberItem'", InputItemView.class);
        target.phoneItem = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'phoneItem'", InputItemView.class);
        // findRequiredView followed by castView, instead of one typed lookup, keeps the plain View
        // for the listener and the stored reference while still checking the field's type. The
        // description names both the field and the method so an error message points at both.
        view = Utils.findRequiredView(source, R.id.item_gender, "field 'genderItem' and method 'onViewClicked'");
        target.genderItem = Utils.castView(view, R.id.item_gender, "field 'genderItem'", InputItemView.class);
        view2131296752 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap is delivered to onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unitItem = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'unitItem'", InputItemView.class);
        target.jobItem = Utils.findRequiredViewAsType(source, R.id.item_job, "field 'jobItem'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.item_role, "field 'roleItem' and method 'onViewClicked'");
        target.roleItem = Utils.castView(view, R.id.item_role, "field 'roleItem'", InputItemView.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarImage' and method 'onViewClicked'");
        target.avatarImage = Utils.castView(view, R.id.iv_avatar, "field 'avatarImage'", ImageView.class);
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and save buttons are bound only for clicks; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberActivity target = this.target;
        // Throws on a second call, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.nameItem = null;
        target.idNumberItem = null;
        target.phoneItem = null;
        target.genderItem = null;
        target.unitItem = null;
        target.jobItem = null;
        target.roleItem = null;
        target.avatarImage = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the activity. Otherwise, a view kept alive elsewhere would keep the activity alive
        // too.
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
