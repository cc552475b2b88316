/*
 * Attaches the views of a SafeQualityLogDetailActivity layout to its fields and sends back-button
 * clicks to its onViewClicked method. There are twelve fields: title and section texts, ItemView
 * rows for person, date, weather, construction site and dynamic, and a RecyclerView for images.
 * The constructor resolves each field from the source root and keeps only the back view, since it
 * is the sole click target. Unbind clears all twelve fields and that listener, and it throws if it
 * is called twice.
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

public class SafeQualityLogDetailActivity_ViewBinding implements Unbinder {
  private SafeQualityLogDetailActivity target;

  private View view2131297640;

  public SafeQualityLogDetailActivity_ViewBinding(SafeQualityLogDetailActivity target) {
    // The decor view is the lookup root, so this constructor needs the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SafeQualityLogDetailActivity_ViewBinding(final SafeQualityLogDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type, naming the field quoted here. A wrong layout therefore fails at bind time, not
    // later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.personItem = Utils.findRequiredViewAsType(source, R.id.item_person, "field 'personItem'", ItemView.class);
    target.dateItem = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'dateItem'", ItemView.class);
    target.weatherItem = Utils.findRequiredViewAsType(source, R.id.item_weather, "field 'weatherItem'", ItemView.class);
    target.constructionSiteItem = Utils.findRequiredViewAsType(source, R.id.item_construction_site, "field 'constructionSiteItem'", ItemView.class);
    target.constructionDynamicItem = Utils.findRequiredViewAsType(source, R.id.item_construction_dynamic, "field 'constructionDynamicItem'", ItemView.class);
    target.statusTitleText = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'statusTitleText'", TextView.class);
    target.statusContentText = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'statusContentText'", TextView.class);
    target.handleSituationTitleText = Utils.findRequiredViewAsType(source, R.id.tv_handle_situation_title, "field 'handleSituationTitleText'", TextView.class);
    target.handleSituationContentText = Utils.findRequiredViewAsType(source, R.id.tv_handle_situation_content, "field 'handleSituationContentText'", TextView.class);
    target.imageTitleText = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'imageTitleText'", TextView.class);
    // rl_images must be a RecyclerView for this cast to succeed.
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    // tv_back is bound only for its click. The View is stored because unbind has no other handle
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    // Debouncing merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeQualityLogDetailActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass over fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its view references. Any access after unbind
    // then finds null.
    target.titleText = null;
    target.personItem = null;
    target.dateItem = null;
    target.weatherItem = null;
    target.constructionSiteItem = null;
    target.constructionDynamicItem = null;
    target.statusTitleText = null;
    target.statusContentText = null;
    target.handleSituationTitleText = null;
    target.handleSituationContentText = null;
    target.imageTitleText = null;
    target.imagesRV = null;

    // Removing the listener drops the view's link to the anonymous class that captured the
    // activity.
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
