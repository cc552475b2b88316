/*
 * ButterKnife binding for QRCodeScanActivity. It assigns the title TextView and the ZXingView
 * scanner under a root view, and routes debounced clicks on tv_back to onViewClicked with the
 * clicked view. unbind nulls those fields, detaches the listener, and refuses a second call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zallalia.qxn.wisdomsitepro.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * Holds the tv_back view so unbind can remove the click listener attached to it.
   */
  private View view2131297640;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    // The decor view serves as the search root, so this must run after the activity's layout is
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails when tv_title or zxing_view is absent or of another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'zXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the preview binding, the handler receives the tapped view as its argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // Binding and unbinding must pair one-to-one, because target becomes null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.zXingView = null;

    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
