/*
 * Wires an AddProgressActivity to its layout. The constructor finds the title, right-hand action,
 * content editor and image list views and stores them in the activity's fields. It also attaches
 * debounced click listeners to tv_right and tv_back, and both call onViewClicked with the clicked
 * view. unbind reverses all of this and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class AddProgressActivity_ViewBinding implements Unbinder {
    private AddProgressActivity target;

    /**
     * rightView and backView keep the clicked views so unbind can detach their listeners.
     */
    private View rightView;

    private View backView;

    @UiThread
    public AddProgressActivity_ViewBinding(AddProgressActivity target) {
        // Without an explicit root, the window's decor view is searched, so setContentView must
        // have run first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProgressActivity_ViewBinding(final AddProgressActivity target, View source) {

        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        View view;
        // tv_right is both a field and a click source, so it is found once with findRequiredView
        // and then cast, instead of using findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        rightView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        // tv_back has no field in the activity, so the view is kept only in backView.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddProgressActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.contentEdit = null;
        target.imagesRV = null;

        // Removing the listeners drops their reference to the activity along with the stored
        // views.
        rightView.setOnClickListener(null);
        rightView = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
