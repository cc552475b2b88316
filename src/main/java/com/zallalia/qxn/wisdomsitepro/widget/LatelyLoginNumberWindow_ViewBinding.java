/*
 * Binds and clears rvNumbers of the login-number window from its inflated layout. Only the
 * two-argument constructor exists, because the window is not a View.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class LatelyLoginNumberWindow_ViewBinding implements Unbinder {
    private LatelyLoginNumberWindow target;

    @UiThread
    public LatelyLoginNumberWindow_ViewBinding(LatelyLoginNumberWindow target, View source) {
        this.target = target;

        // Throws if R.id.rv_numbers is absent from the layout or is not a RecyclerView.
        target.rvNumbers = Utils.findRequiredViewAsType(source, R.id.rv_numbers, "field 'rvNumbers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LatelyLoginNumberWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.rvNumbers = null;
    }
}
