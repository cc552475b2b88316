/*
 * Binds MemberInfoActivity's member-detail widgets to the activity's fields and sends clicks on
 * the back text, the avatar and the phone icon to its onViewClicked method. It builds the binding
 * in the constructor and undoes it in unbind, which can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
    private MemberInfoActivity target;

    /**
     * References to the three clickable views, kept so unbind can take their listeners off.
     */
    private View view2131297640;
    private View view2131296932;
    private View view2131296985;

    /**
     * The decor view is the lookup root, so this constructor only works once the activity's
     * content view is set.
     */
    public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source, so this layout must contain all
     * eleven bound views.
     */
    public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvManagerTag = Utils.findRequiredViewAsType(source, R.id.tv_manager_tag, "field 'tvManagerTag'", TextView.class);
        // The avatar is both an activity field and a click target, so it is found as a View, cast,
        // and stored before the listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name and the four item rows are display-only text fields; they get no listeners.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvItemDepartment = Utils.findRequiredViewAsType(source, R.id.tv_item_department, "field 'tvItemDepartment'", TextView.class);
        target.tvItemPosition = Utils.findRequiredViewAsType(source, R.id.tv_item_position, "field 'tvItemPosition'", TextView.class);
        target.tvItemPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_phone, "field 'tvItemPhone'", TextView.class);
        // The phone icon shares onViewClicked with the other two clickable views, so the handler
        // tells them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_link_phone, "field 'ivLinkPhone' and method 'onViewClicked'");
        target.ivLinkPhone = Utils.castView(view, R.id.iv_link_phone, "field 'ivLinkPhone'", ImageView.class);
        view2131296985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, and a repeat call throws instead of failing
        // silently.
        MemberInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvManagerTag = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvItemName = null;
        target.tvItemDepartment = null;
        target.tvItemPosition = null;
        target.tvItemPhone = null;
        target.ivLinkPhone = null;

        // Removing the listeners breaks their captured reference to the activity before the stored
        // views are dropped.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
    }
}
