/*
 * Binds a contact list screen's views into a ContactListActivity's fields and routes the back
 * button's clicks to its onViewClicked handler. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. A later unbind call clears those fields and the
 * listener, and each binding can be unbound only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; setting it to null is how a second unbind is detected.
   */
  private ContactListActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View tvBack;

  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Passes the window's decor view, so every id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideLetterBar'", SideLetterBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.letter_overlay, "field 'mOverlay'", TextView.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchBox'", EditText.class);
    target.mClearBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mClearBtn'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBack = view;
    // The debouncing listener keeps a burst of quick taps from each calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideLetterBar = null;
    target.mProgressBar = null;
    target.mOverlay = null;
    target.mSearchBox = null;
    target.mClearBtn = null;
    target.llNoData = null;
    target.tvTitle = null;
    target.refreshLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
