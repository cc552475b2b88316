/*
 * Binds SafeTechnologyDetailActivity's title, eight ItemView rows, content text and image list to
 * its layout, and sends clicks on the back view to onViewClicked. The one-argument constructor
 * searches the window's decor view, while the two-argument form accepts any root. Every lookup is
 * required, so a missing id or a mismatched type throws during construction. unbind nulls the
 * eleven fields and removes the back listener, and may be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class SafeTechnologyDetailActivity_ViewBinding implements Unbinder {
  private SafeTechnologyDetailActivity target;

  private View view7f09017a;

  public SafeTechnologyDetailActivity_ViewBinding(SafeTechnologyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeTechnologyDetailActivity_ViewBinding(final SafeTechnologyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the field, not the id, and appears only in the exception message if
    // the lookup fails.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", ItemView.class);
    target.dateItem = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'dateItem'", ItemView.class);
    target.partItem = Utils.findRequiredViewAsType(source, R.id.item_part, "field 'partItem'", ItemView.class);
    target.personItem = Utils.findRequiredViewAsType(source, R.id.item_person, "field 'personItem'", ItemView.class);
    target.safePersonItem = Utils.findRequiredViewAsType(source, R.id.item_safe_person, "field 'safePersonItem'", ItemView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", ItemView.class);
    target.teamHeadItem = Utils.findRequiredViewAsType(source, R.id.item_team_head, "field 'teamHeadItem'", ItemView.class);
    target.whetherReportItem = Utils.findRequiredViewAsType(source, R.id.item_whether_report, "field 'whetherReportItem'", ItemView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'contentText'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    // Only the back view gets a listener; it is kept in view7f09017a so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeTechnologyDetailActivity target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.nameItem = null;
    target.dateItem = null;
    target.partItem = null;
    target.personItem = null;
    target.safePersonItem = null;
    target.teamItem = null;
    target.teamHeadItem = null;
    target.whetherReportItem = null;
    target.contentText = null;
    target.imagesRV = null;

    // The anonymous listener holds the activity, so clearing it stops the back view from keeping
    // the activity alive.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
