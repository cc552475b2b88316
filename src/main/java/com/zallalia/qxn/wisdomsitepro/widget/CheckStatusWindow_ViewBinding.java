/*
 * Sets and clears the window's rvStatus field from the inflated recycler layout. There is no
 * single-argument constructor because the window is not itself a View.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CheckStatusWindow_ViewBinding implements Unbinder {
    private CheckStatusWindow target;

    @UiThread
    public CheckStatusWindow_ViewBinding(CheckStatusWindow target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.recyclerView or if that view is not a RecyclerView.
        target.rvStatus = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvStatus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckStatusWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStatus = null;
    }
}
