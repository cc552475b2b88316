/*
 * Connects ReportDetailActivity's view fields and click handlers. It finds each field's view by id
 * in the source and casts it to the expected type, then wires tv_right, tv_back and tv_send to
 * onViewClicked through debouncing listeners. Any missing id or wrong view type makes the lookup
 * throw, naming the field or method in its message. unbind reverses all of this by nulling every
 * field and detaching every listener, and it throws if called twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it stays non-null only while the bindings are live.
   */
  private ReportDetailActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewTvRight;

  private View viewTvBack;

  private View viewTvSend;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Uses the activity's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportNameText = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'reportNameText'", TextView.class);
    target.withdrawImage = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'withdrawImage'", ImageView.class);
    target.publisherText = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'publisherText'", TextView.class);
    target.reportPersonText = Utils.findRequiredViewAsType(source, R.id.tv_report_person, "field 'reportPersonText'", TextView.class);
    target.publishDateText = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'publishDateText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    target.commentRV = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'commentRV'", RecyclerView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'messageEdit'", EditText.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'sendLayout'", LinearLayout.class);
    // The id is used exactly as declared in the layout resources, including its capitalization.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, so a second call sees
    // null and throws.
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.reportNameText = null;
    target.withdrawImage = null;
    target.publisherText = null;
    target.reportPersonText = null;
    target.publishDateText = null;
    target.contentText = null;
    target.imagesRV = null;
    target.commentRV = null;
    target.messageEdit = null;
    target.sendLayout = null;
    target.scrollView = null;

    // Detaching the listeners drops their references back to the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
