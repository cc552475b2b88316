/*
 * Connects a VerifyActivity to its layout by assigning its ten view fields from a source view and
 * attaching click listeners to five views, each forwarding to onViewClicked. The three picture
 * views are both fields and click targets, so each is looked up once, cast into the field, and
 * also kept in a View field for later listener removal. unbind nulls the activity's fields and
 * detaches the listeners. Required lookups throw when an id is absent or the view has another
 * type.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class VerifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the guard against a second unbind.
   */
  private VerifyActivity target;

  private View view2131296996;

  private View view2131296998;

  private View view2131296997;

  private View view2131296936;

  private View view2131298123;

  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Binds against the activity's window decor view, so any id inside the content set by
    // setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.inputBusinessLicence = Utils.findRequiredViewAsType(source, R.id.input_business_licence, "field 'inputBusinessLicence'", InputItemView.class);
    // One lookup serves both uses. The description names the field and the method so that a
    // missing id produces a message covering both.
    view = Utils.findRequiredView(source, R.id.iv_pic_business_licence, "field 'ivPicBusinessLicence' and method 'onViewClicked'");
    // castView checks the view found above is an ImageView before storing it in the activity.
    target.ivPicBusinessLicence = Utils.castView(view, R.id.iv_pic_business_licence, "field 'ivPicBusinessLicence'", ImageView.class);
    view2131296996 = view;
    // Every listener here calls the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBusinessLicence = Utils.findRequiredViewAsType(source, R.id.ll_business_licence, "field 'llBusinessLicence'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", InputItemView.class);
    target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_id_number, "field 'inputIdNumber'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_id_card_front, "field 'ivPicIdCardFront' and method 'onViewClicked'");
    target.ivPicIdCardFront = Utils.castView(view, R.id.iv_pic_id_card_front, "field 'ivPicIdCardFront'", ImageView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_id_card_back, "field 'ivPicIdCardBack' and method 'onViewClicked'");
    target.ivPicIdCardBack = Utils.castView(view, R.id.iv_pic_id_card_back, "field 'ivPicIdCardBack'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    // The back and submit views are only click targets, so they are stored here for unbind but
    // assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    VerifyActivity target = this.target;
    // Throws when called again after a successful unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.tvTitle = null;
    target.radioGroup = null;
    target.inputBusinessLicence = null;
    target.ivPicBusinessLicence = null;
    target.llBusinessLicence = null;
    target.inputName = null;
    target.inputIdNumber = null;
    target.ivPicIdCardFront = null;
    target.ivPicIdCardBack = null;
    target.llIdCard = null;

    // Each listener captures the activity through target, so removing it breaks that link from the
    // views.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
