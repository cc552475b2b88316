/*
 * Shows one type of the user's goods, page by page, through AppManagePresenter, and lets each row
 * be switched online or offline. loadType records whether the last request was a refresh or a
 * load-more. The presenter callbacks showSoftwareHardWareManageList and hideProgress read it to
 * decide whether to replace or append rows and which animation to stop. page holds the next page
 * to fetch. Every toggle that succeeds calls autoRefresh, which loads page 1 again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.AppManageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AppManagerInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;
import com.zallalia.qxn.wisdomsitepro.presenter.AppManagePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;

import java.util.List;

/**
 * 软件/硬件应用管理：分页列出自己的商品，上线或下线。
 */
public class AppManagerActivity extends BaseActivity implements AppManageContract.View {

    /**
     * Intent key for the goods type, written by startActivity and read in initUI.
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * 商品类型：1 硬件，2 软件（与申请入驻页的入口一致）
     */
    public static final int TYPE_HARDWARE = 1;
    public static final int TYPE_SOFTWARE = 2;
    private static final int PAGE_SIZE = 10;

    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;
    TextView tvNoData;
    FrameLayout llNoData;
    SmartRefreshLayout refreshLayout;

    /**
     * Sent unchanged with every list request, so it selects which goods the server returns.
     */
    private int mType;
    private AppManagePresenter appManagePresenter;
    private AppManagerAdapter mAdapter;
    /**
     * 144 下拉刷新，128 加载更多
     */
    private int loadType;
    /**
     * 下一次加载更多要取的页
     */
    private int page = 1;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_page_list);
    }

    @Override
    protected void initUI() {
        // With no extra the page falls back to software. Any value other than 1 gets the software
        // title, yet the raw value is still sent in requests.
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SOFTWARE);
        tvTitle.setText(mType == TYPE_HARDWARE ? "硬件应用管理" : "软件应用管理");
        tvRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starting with null data gives an empty list until the first refresh answers.
        mAdapter = new AppManagerAdapter(R.layout.item_app_manager, null);
        recyclerView.setAdapter(mAdapter);
        // Load-more stays off until a page reports a total larger than the rows shown.
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips a click whose position no longer maps to a row.
                AppManagerInfo item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                String userAccount = UserManager.getInstance().getUserAccount();
                // Status 1 means online, so the tap takes the good offline; any other status sends
                // the online request.
                if (item.getGoodStatus() == 1) {
                    appManagePresenter.deleteSoftwareHardwareGood(item.getId(), userAccount);
                } else {
                    appManagePresenter.onlineGood(item.getId(), userAccount);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created before autoRefresh, because the refresh listener uses it at
        // once.
        addPresenter(appManagePresenter = new AppManagePresenter(this, ApplyPlatformModel.newInstance()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Uses the stored page, which showSoftwareHardWareManageList advances only after a
                // page has arrived.
                appManagePresenter.getSoftwareHardWareManageList(page, PAGE_SIZE, mType, UserManager.getInstance().getUserAccount());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1, whatever page holds.
                appManagePresenter.getSoftwareHardWareManageList(1, PAGE_SIZE, mType, UserManager.getInstance().getUserAccount());
            }
        });
        // autoRefresh starts the refresh animation and calls onRefresh, which makes the first
        // request.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view follows the adapter's row count at the moment progress ends, so a failed
        // refresh on an empty list still shows it.
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Stops the animation of the kind of request that just ended; any loadType other than 144
        // is treated as load-more.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showSoftwareHardWareManageList(PageInfo<AppManagerInfo> pageInfo) {
        if (loadType == 144) {
            mAdapter.setNewData(pageInfo.getList());
            // Page 1 was just loaded, so the next load-more must fetch page 2.
            page = 2;
        } else {
            mAdapter.addData(pageInfo.getList());
            page++;
        }
        // Example: with a total of 23 and 10 rows per page, a refresh shows 10 rows and load-more
        // is turned on. Two load-mores bring it to 20 and then 23, and at 23 load-more is turned
        // off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > mAdapter.getItemCount());
    }

    @Override
    public void showDeleteGoodSuccess() {
        // The reload that follows fetches the row's new status, so its button text flips from 下线
        // to 上线.
        showError("已下线");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOnlineGoodSuccess() {
        showError("已上线");
        refreshLayout.autoRefresh();
    }

    class AppManagerAdapter extends BaseQuickAdapter<AppManagerInfo, BaseViewHolder> {

        AppManagerAdapter(int layoutResId, @Nullable List<AppManagerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppManagerInfo item) {
            ImageView goodsImage = helper.getView(R.id.iv_goods_image);
            // Corner radius is 2dp turned into pixels for this screen.
            GlideHelper.loadRadiusImage(mContext, goodsImage, item.getGoodsMainImage(), DisplayUtils.dip2px(mContext, 2));
            // 状态 1 为已上线，可下线；其余为已下线，可上线
            boolean online = item.getGoodStatus() == 1;
            // Example: an approved, online good shows 审核通过，上线时间： followed by its online date. A
            // good under review and offline shows 审核中，已下线. The feedback line is shown only when
            // feedback is non-empty.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_type, item.getType())
                    .setText(R.id.tv_apply_date, "申请时间：" + DateUtil.formatYMDHM(item.getApplyDate()))
                    .setText(R.id.tv_status, (item.getStatus() == 1 ? "审核通过" : "审核中")
                            + (online ? "，上线时间：" + DateUtil.formatYMDHM(item.getOnlineDate()) : "，已下线"))
                    .setText(R.id.tv_feedback, "审核反馈：" + item.getFeedback())
                    .setGone(R.id.tv_feedback, !TextUtils.isEmpty(item.getFeedback()))
                    .setText(R.id.tv_online, online ? "下线" : "上线")
                    .addOnClickListener(R.id.tv_online);
        }
    }
}
