/*
 * Binds and releases the ImageView of a HomeBannerView. The constructor looks up iv_banner_item in
 * the inflated page and stores it in the holder; unbind clears that field and the held target.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class HomeBannerView_ViewBinding implements Unbinder {
    private HomeBannerView target;

    @UiThread
    public HomeBannerView_ViewBinding(HomeBannerView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
        target.ivBannerItem = Utils.findRequiredViewAsType(source, R.id.iv_banner_item, "field 'ivBannerItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerView target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBannerItem = null;
    }
}
