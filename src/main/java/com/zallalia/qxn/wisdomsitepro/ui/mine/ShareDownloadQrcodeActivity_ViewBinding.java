/*
 * Looks up ShareDownloadQrcodeActivity's title and QR image in a root view, stores them in the
 * activity's fields, and connects the back icon to onViewClicked through a debouncing listener.
 * The one-argument constructor uses the decor view as the root, so setContentView must have run
 * first. unbind clears the fields and the listener once and throws on a second call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds ShareDownloadQrcodeActivity's title and QR code image, and routes clicks from the back
 * icon to onViewClicked.
 */
public class ShareDownloadQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks bindings already released.
   */
  private ShareDownloadQrcodeActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View ivBackView;

  @UiThread
  public ShareDownloadQrcodeActivity_ViewBinding(ShareDownloadQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDownloadQrcodeActivity_ViewBinding(final ShareDownloadQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Later clicks are ignored until the posted re-enable step runs, so a double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDownloadQrcodeActivity target = this.target;
    // A repeat unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.qrCodeImage = null;

    // Removing the listener frees the activity, which the anonymous listener references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
