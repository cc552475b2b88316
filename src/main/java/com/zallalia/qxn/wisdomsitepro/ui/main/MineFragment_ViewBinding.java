/*
 * Binds MineFragment's nine view fields and attaches click listeners to eight views, all of which
 * call onViewClicked. iv_personal_head is both a field and a click target. The other seven click
 * targets are looked up only to receive a listener and are kept in this class's private fields.
 * unbind may run once: it nulls the fragment's fields and then detaches each listener.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * One reference per click target, so unbind can remove its listener. Seven of these views have
     * no field on the fragment.
     */
    private View view2131296995;
    private View view2131298094;
    private View view2131297881;
    private View view2131298108;
    private View view2131298157;
    private View view2131297085;
    private View view2131297087;
    private View view2131297050;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_personal_head, "field 'ivPersonalHead' and method 'onViewClicked'");
        target.ivPersonalHead = Utils.castView(view, R.id.iv_personal_head, "field 'ivPersonalHead'", ImageView.class);
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or of
        // another type. ll_personal_info must therefore be a RelativeLayout in the layout,
        // whatever its name suggests.
        target.llLoginSignUp = Utils.findRequiredViewAsType(source, R.id.ll_login_sign_up, "field 'llLoginSignUp'", LinearLayout.class);
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
        target.tvIsVerify = Utils.findRequiredViewAsType(source, R.id.tv_is_verify, "field 'tvIsVerify'", TextView.class);
        target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
        target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", RelativeLayout.class);
        target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RecyclerView.class);
        // Only a listener is attached here. No fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view2131298094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131297881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
        view2131298108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_verify, "method 'onViewClicked'");
        view2131298157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_switch_project, "method 'onViewClicked'");
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_guide, "method 'onViewClicked'");
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_enter_market, "method 'onViewClicked'");
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Clearing target before the rest makes a repeated unbind throw instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonalHead = null;
        target.llLoginSignUp = null;
        target.layoutHead = null;
        target.tvPersonalName = null;
        target.tvIsVerify = null;
        target.tvPersonalPhone = null;
        target.llPersonalInfo = null;
        target.llVerify = null;
        target.rlItem = null;

        // Listeners are detached after the fields are nulled, through the references this class
        // kept itself.
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131298094.setOnClickListener(null);
        view2131298094 = null;
        view2131297881.setOnClickListener(null);
        view2131297881 = null;
        view2131298108.setOnClickListener(null);
        view2131298108 = null;
        view2131298157.setOnClickListener(null);
        view2131298157 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131297050.setOnClickListener(null);
        view2131297050 = null;
    }
}
