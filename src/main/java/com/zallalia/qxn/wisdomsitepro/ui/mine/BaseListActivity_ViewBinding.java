/*
 * Binds BaseListActivity's views by id into its protected fields and routes clicks on the back
 * button to onViewClicked; unbind reverses this. Each lookup is required, so a layout that lacks
 * one of the ids fails during binding rather than later.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
	private BaseListActivity target;

	private View ivBackView;

	public BaseListActivity_ViewBinding(BaseListActivity target) {
		// Uses the window's decor view as the root for all lookups.
		this(target, target.getWindow().getDecorView());
	}

	public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		// Kept so unbind can remove the click listener.
		ivBackView = view;
		// A debounced listener, so quick repeated taps do not each call onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		BaseListActivity target = this.target;
		// A second unbind throws, because the first one clears the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.recyclerView = null;
		target.llNoData = null;
		target.refreshLayout = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
