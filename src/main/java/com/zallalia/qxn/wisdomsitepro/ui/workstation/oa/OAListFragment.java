package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the OA list tabs (leave, general, purchase, claim). It owns the refresh layout, the
 * empty hint and the status filter; subclasses set the adapter in initUI, create their presenter
 * before super.initData, and load pages in refresh/loadMore.
 */
public abstract class OAListFragment extends BaseFragment {
    /**
     * Filter labels and the status codes sent for them, by position. "" means no filter.
     */
    private static final List<String> STATUS_NAMES = Arrays.asList("全部", "审核中", "审核通过", "审核未通过", "已撤回");
    private static final List<String> STATUS_CODES = Arrays.asList("", "1", "2", "4", "3");

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvHint;
    TextView tvJump;
    LinearLayout emptyLayout;
    LinearLayout layoutSelectStatus;
    RadioButton rbSelectStatus;
    ImageView ivPurchaseSetting;

    /**
     * Status sent with every list request.
     */
    protected String status = "";
    /**
     * Next page for loadMore; subclasses set it to 2 after a refresh and advance it after each
     * appended page.
     */
    protected int pageNum = 1;
    /**
     * 144 while a refresh runs, 128 while a load-more runs.
     */
    protected int loadType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_list, container, false);
    }

    @Override
    protected void initUI() {
        tvJump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Load-more stays off until a page shows that the total is larger than what is loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadType = 144;
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadType = 128;
                loadMore();
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        emptyLayout.setVisibility(recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // the list activities reload a tab by calling refresh() directly: it replaces the rows
            loadType = 144;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                goCreateActivity();
                break;
            case R.id.rb_select_status:
                showStatusWindow();
                break;
        }
    }

    private void showStatusWindow() {
        SelectWindowHelper.showSingleListWindow(getActivity(), STATUS_NAMES, layoutSelectStatus, rbSelectStatus,
                new SelectWindowHelper.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String text, int position) {
                        status = STATUS_CODES.get(position);
                        rbSelectStatus.setText(text);
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * Loads page 1 and replaces the list.
     */
    protected abstract void refresh();

    /**
     * Loads page pageNum and appends it.
     */
    protected abstract void loadMore();

    /**
     * Opens the create screen of this list's kind (the empty hint's link).
     */
    protected abstract void goCreateActivity();
}
