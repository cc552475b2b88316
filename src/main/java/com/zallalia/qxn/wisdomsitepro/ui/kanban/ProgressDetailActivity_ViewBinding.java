/*
 * Binds a ProgressDetailActivity's title, content and image-list views into its fields, and sends
 * clicks on the back view to its onViewClicked handler. Either constructor does the binding.
 * unbind then nulls the fields, detaches the click listener and can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ProgressDetailActivity_ViewBinding implements Unbinder {
  private ProgressDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view after the activity's fields
   * are cleared.
   */
  private View tvBackView;

  public ProgressDetailActivity_ViewBinding(ProgressDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDetailActivity_ViewBinding(final ProgressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imageRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, and doClick passes the clicked
    // view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.imageRV = null;

    // Dropping the listener stops it from holding the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
