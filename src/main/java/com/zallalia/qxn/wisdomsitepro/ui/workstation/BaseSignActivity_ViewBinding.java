/*
 * Finds the direct-publish and sign-publish buttons under a root view and sends their taps to
 * BaseSignActivity's onViewClicked. That method tells the two apart by id. unbind detaches both
 * listeners and then refuses a second call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BaseSignActivity_ViewBinding implements Unbinder {
    private BaseSignActivity target;
    private View view7f09035e;
    private View view7f09035d;

    public BaseSignActivity_ViewBinding(BaseSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseSignActivity_ViewBinding(final BaseSignActivity target, View source) {
        this.target = target;

        View view;
        // Both buttons must be in the layout. A subclass layout missing either one fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.tv_publish_direct, "method 'onViewClicked'");
        view7f09035e = view;
        // Debouncing stops a quick double tap from starting two publish or permission flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_by_sign, "method 'onViewClicked'");
        view7f09035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only listeners are cleared, because this screen stores no view fields on the activity.
        view7f09035e.setOnClickListener(null);
        view7f09035e = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
    }
}
