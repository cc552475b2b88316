/*
 * Binds CreateReportActivity's views and clicks in the ButterKnife style, with no base binding to
 * chain to. The six fields are looked up under the source root. The confirm text, the recipient
 * row and the back button all call onViewClicked through debouncing listeners. Those three views
 * are kept so unbind can detach them.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class CreateReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private CreateReportActivity target;

  private View view2131298068;

  private View view2131296811;

  private View view2131297640;

  public CreateReportActivity_ViewBinding(CreateReportActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CreateReportActivity_ViewBinding(final CreateReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the field description if the layout lacks the id or its type
    // differs.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view2131298068 = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap on the confirm text from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_person, "field 'personItem' and method 'onViewClicked'");
    target.personItem = Utils.castView(view, R.id.item_person, "field 'personItem'", InputItemView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer refers to the views.
    target.titleText = null;
    target.rightText = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.imagesRV = null;
    target.personItem = null;

    // Listeners are removed so the views stop calling into the activity.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
