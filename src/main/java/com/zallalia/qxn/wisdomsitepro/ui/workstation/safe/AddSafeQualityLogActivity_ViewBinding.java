/*
 * Binds AddSafeQualityLogActivity's log form fields and wires its clickable views to the activity.
 * The constructor stores the title, the date and weather rows, the construction rows, the status
 * and handling labels and edits, and the image list on the activity. It routes clicks on the date
 * row, weather row, back and submit to one onViewClicked handler. unbind nulls every field and
 * detaches all four listeners, and a binding can be unbound only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddSafeQualityLogActivity_ViewBinding implements Unbinder {
  private AddSafeQualityLogActivity target;

  /**
   * These four view references exist only so unbind can detach their click listeners; the date and
   * weather rows are also held in activity fields, but those are cleared first.
   */
  private View view2131296722;

  private View view2131296914;

  private View view2131297640;

  private View view2131298123;

  public AddSafeQualityLogActivity_ViewBinding(AddSafeQualityLogActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be in place; any
    // missing required view makes the lookup throw, naming the field in its message.
    this(target, target.getWindow().getDecorView());
  }

  public AddSafeQualityLogActivity_ViewBinding(final AddSafeQualityLogActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // The date row is both a field and a click target, so it is found once as a plain View, then
    // checked and cast to InputItemView, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
    // castView fails if the found view is not an InputItemView, so a layout change to this row's
    // type shows up at bind time, not at first use.
    target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", InputItemView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_weather, "field 'weatherItem' and method 'onViewClicked'");
    target.weatherItem = Utils.castView(view, R.id.item_weather, "field 'weatherItem'", InputItemView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining form views are stored without listeners; only the date, weather, back and
    // submit views react to clicks here.
    target.constructionSiteItem = Utils.findRequiredViewAsType(source, R.id.item_construction_site, "field 'constructionSiteItem'", InputItemView.class);
    // Unlike the neighbouring rows, this one is bound as an EditText, so the layout element must
    // be an EditText or a subclass.
    target.constructionDynamicItem = Utils.findRequiredViewAsType(source, R.id.item_construction_dynamic, "field 'constructionDynamicItem'", EditText.class);
    target.statusTitleText = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'statusTitleText'", TextView.class);
    target.statusEdit = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'statusEdit'", EditText.class);
    target.handleSituationTitleText = Utils.findRequiredViewAsType(source, R.id.tv_handle_situation_title, "field 'handleSituationTitleText'", TextView.class);
    target.handleSituationEdit = Utils.findRequiredViewAsType(source, R.id.et_handle_situation, "field 'handleSituationEdit'", EditText.class);
    target.imagesTitleText = Utils.findRequiredViewAsType(source, R.id.tv_images_title, "field 'imagesTitleText'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit shares onViewClicked with the other three click targets; the handler must tell them
    // apart from the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSafeQualityLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the null check above.
    this.target = null;

    target.titleText = null;
    target.dateItem = null;
    target.weatherItem = null;
    target.constructionSiteItem = null;
    target.constructionDynamicItem = null;
    target.statusTitleText = null;
    target.statusEdit = null;
    target.handleSituationTitleText = null;
    target.handleSituationEdit = null;
    target.imagesTitleText = null;
    target.imagesRV = null;

    // Removing the listeners stops these views, which may outlive the activity's bindings, from
    // calling onViewClicked on a released target.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
