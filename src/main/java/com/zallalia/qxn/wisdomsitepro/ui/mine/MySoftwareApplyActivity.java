/*
 * Shows the signed-in user's software applications as a pull-to-refresh list loaded page by page,
 * and lets them start a new application or open one's detail page. A refresh or load-more gesture
 * sets loadType and asks ApplyPlatformPresenter for a page of ten. showSoftWareHardWareList then
 * replaces or appends rows and advances page, and hideProgress stops whichever indicator loadType
 * names and toggles the empty view. loadType and page are the shared state that tie each reply to
 * the latest gesture. A WebviewEvent starts a fresh refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.ApplyPlatformContract;
import com.zallalia.qxn.wisdomsitepro.data.ApplyPlatformStateInfo;
import com.zallalia.qxn.wisdomsitepro.data.SoftwareHardwareInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.WebviewEvent;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServApplyInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;
import com.zallalia.qxn.wisdomsitepro.presenter.ApplyPlatformPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类功能描述 : 我的申请软件/硬件
 */
public class MySoftwareApplyActivity extends BaseActivity implements ApplyPlatformContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ApplyPlatformPresenter applyPlatformPresenter;
    private SoftwareApplyAdapter mAdapter;
    protected int loadType;// 加载状态 128 加载更多 144下拉刷新
    /**
     * Page number the next load-more request uses; a refresh reply resets it to 2, and each
     * load-more reply adds one.
     */
    protected int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_page_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("我的申请-软件");
        tvRight.setText("立即申请");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first refresh reply fills it through setNewData.
        mAdapter = new SoftwareApplyAdapter(R.layout.item_my_apply_list, null);
        recyclerView.setAdapter(mAdapter);
        // Load more stays off until a reply shows the server holds more rows than the list shows.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so onRefreshEvent can only fire while this
        // screen exists.
        EventBus.getDefault().register(this);

        applyPlatformPresenter = new ApplyPlatformPresenter(this, ApplyPlatformModel.newInstance());
        addPresenter(applyPlatformPresenter);
        // Starts the first load as a pull-down refresh, which is handled by onRefresh below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Asks for the page after those already shown, ten per page; the 2 and the user
                // account are passed to the presenter unchanged.
                applyPlatformPresenter.getSoftwareHardWareList(page, 10, 2, UserManager.getInstance().getUserAccount());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always restarts from page 1, and because loadType is 144 the reply
                // replaces the list instead of appending.
                applyPlatformPresenter.getSoftwareHardWareList(1, 10, 2, UserManager.getInstance().getUserAccount());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so the detail page
                // opens only for a real item, by its id.
                SoftwareHardwareInfo item = (SoftwareHardwareInfo) adapter.getItem(position);
                if (item != null) {
                    ViewH5Util.softwareApplyDetail(MySoftwareApplyActivity.this, item.getId());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the in-app web form for a new software application under the given path
                // and title.
                ViewH5Util.applyPlatform(this, "softHardwareProvider/toSoftwareApply", "软件市场申请信息");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WebviewEvent event) {
        // Any WebviewEvent, whatever it carries, reloads the list from page 1 on the main thread.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty view when the adapter holds no rows and hides it otherwise.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // loadType chooses which indicator to stop; before any gesture it is 0, which falls
        // through to finishLoadMore.
        if (loadType == 144)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so that no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showSoftWareHardWareList(PageInfo<SoftwareHardwareInfo> result) {
        // A refresh reply replaces all rows and sets page to 2 because page 1 is now shown; a
        // load-more reply appends and moves page on by one.
        if (loadType == 144) {
            mAdapter.setNewData(result.getList());
            page = 2;
        } else {
            mAdapter.addData(result.getList());
            page++;
        }
        // Example with total 25: after a refresh there are 10 rows, load more turns on and page is
        // 2; the next reply gives 20 rows and page 3; the next gives 25 rows, 25 > 25 is false,
        // and load more turns off.
        refreshLayout.setEnableLoadMore(result.getTotal() > mAdapter.getItemCount());
    }

    /**
     * Left empty; this screen only requests the application list.
     */
    @Override
    public void showApplyPlatformState(ApplyPlatformStateInfo info) {

    }

    @Override
    public void showServiceProviderList(PageInfo<NativeServApplyInfo> result) {

    }

    /**
     * Binds each application row: its creation time, its goods types and its approval icon.
     */
    class SoftwareApplyAdapter extends BaseQuickAdapter<SoftwareHardwareInfo, BaseViewHolder> {

        SoftwareApplyAdapter(int layoutResId, @Nullable List<SoftwareHardwareInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SoftwareHardwareInfo item) {
            // Joins the goods type names with commas, then drops the trailing comma: names A and B
            // give "A,B," and then "A,B"; an empty list gives an empty string.
            StringBuilder sb = new StringBuilder();
            for (SoftwareHardwareInfo.GoodType goodsType : item.getGoodTypeList()) {
                sb.append(goodsType.getGoodsTypeName());
                sb.append(",");
            }
            helper.setText(R.id.tv_apply_date,"申请时间："+ DateUtil.formatYMDHM(item.getCreateTime()))
                    .setText(R.id.tv_app_type, sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1));
            // An approval status of 1 shows the processed icon; any other value shows the
            // in-progress icon.
            if (item.getApprovalStatus() == 1) {
                helper.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_processed);
            } else {
                helper.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_being_processed);
            }
        }
    }

}
