/*
 * Base for pull-to-refresh list screens. initUI registers this activity with the refresh layout
 * and turns load-more off, and initData starts an automatic refresh. onRefresh and onLoadMore
 * record loadType and call the subclass's refresh or loadMore. hideProgress then shows or hides
 * the empty view based on the adapter's item count and ends the matching refresh or load-more
 * animation.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected RecyclerView recyclerView;
    protected FrameLayout llNoData;
    protected SmartRefreshLayout refreshLayout;
    protected int pageNum = 1;
    protected int loadType;
    protected int selectPosition;

    @Override
    protected void initUI() {
        // Load-more stays off until a subclass enables it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;//刷新
        refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;//加载更多
        loadMore();
    }

    protected abstract void refresh();

    protected abstract void loadMore();

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Requires an adapter to be set on recyclerView; with zero items the no-data view is
        // shown.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Any loadType other than 144, including the initial 0, ends a load-more instead.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
