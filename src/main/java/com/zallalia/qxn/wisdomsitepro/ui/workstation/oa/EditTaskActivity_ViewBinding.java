/*
 * Binds EditTaskActivity's views by id into its package-visible fields. It routes clicks on the
 * back button, the right title button and the executor, participant and date items to
 * onViewClicked. The views that get a listener are kept in fields so that unbind can detach the
 * listeners and drop every reference to the activity's views.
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

public class EditTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private EditTaskActivity target;

  /**
   * The five view fields hold the views that carry a click listener and exist only so that unbind
   * can remove those listeners.
   */
  private View view2131297640;

  private View view2131296742;

  private View view2131296808;

  private View view2131296722;

  private View view2131298068;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set with
   * setContentView, or the required-view lookups throw.
   */
  public EditTaskActivity_ViewBinding(EditTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTaskActivity_ViewBinding(final EditTaskActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Looked up as a plain View first because it feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view2131298068 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_executor, "field 'executorItem' and method 'onViewClicked'");
    target.executorItem = Utils.castView(view, R.id.item_executor, "field 'executorItem'", InputItemView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_participant, "field 'participantItem' and method 'onViewClicked'");
    target.participantItem = Utils.castView(view, R.id.item_participant, "field 'participantItem'", InputItemView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
    target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", InputItemView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskNameEdit = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'taskNameEdit'", EditText.class);
    target.taskDescribeEdit = Utils.findRequiredViewAsType(source, R.id.et_task_describe, "field 'taskDescribeEdit'", EditText.class);
    // The back view gets a listener but no field, since the activity only reacts to its clicks.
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
    EditTaskActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.recyclerView = null;
    target.executorItem = null;
    target.participantItem = null;
    target.dateItem = null;
    target.taskNameEdit = null;
    target.taskDescribeEdit = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
