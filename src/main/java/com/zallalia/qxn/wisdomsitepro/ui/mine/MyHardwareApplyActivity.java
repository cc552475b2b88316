/*
 * Lists the current user's hardware applications with pull-to-refresh and paging. The
 * SmartRefreshLayout listener sets loadType and asks ApplyPlatformPresenter for a page of 10 items
 * for the logged-in account. showSoftWareHardWareList then replaces the data after a refresh or
 * appends it after a load-more, and updates page and the load-more switch. hideProgress uses the
 * same loadType to end the right indicator and to show the empty view when no items exist. A
 * WebviewEvent from EventBus, registered in initUI and unregistered in onDestroy, triggers a
 * refresh. Tapping an item or the right title button opens a web page through ViewH5Util.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class MyHardwareApplyActivity extends BaseActivity implements ApplyPlatformContract.View {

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
    private HardwareApplyAdapter mAdapter;
    /**
     * The next page a load-more asks for; a refresh resets it to 2.
     */
    protected int page = 1;
    // 144: refresh, 128: load more
    protected int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_page_list);
    }

    @Override
    protected void initUI() {
        // Registered here and unregistered in onDestroy, so the subscriber is removed before the
        // activity goes away.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的申请-硬件");
        tvRight.setText("立即申请");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HardwareApplyAdapter(R.layout.item_my_apply_list, null);
        recyclerView.setAdapter(mAdapter);
        // Load-more stays off until a response shows that more items exist than are shown.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        applyPlatformPresenter = new ApplyPlatformPresenter(this, ApplyPlatformModel.newInstance());
        addPresenter(applyPlatformPresenter);
        // Starts the initial load; the refresh callback below fetches page 1.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadType = 128;
                // Requests the current page with a page size of 10 for the logged-in account.
                applyPlatformPresenter.getSoftwareHardWareList(page, 10, 1, UserManager.getInstance().getUserAccount());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always reloads from page 1.
                applyPlatformPresenter.getSoftwareHardWareList(1, 10, 1, UserManager.getInstance().getUserAccount());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoftwareHardwareInfo info = (SoftwareHardwareInfo) adapter.getItem(position);
                // getItem may return null, so a click is ignored when no item is found.
                if (info != null) {
                    ViewH5Util.hardwareApplyDetail(MyHardwareApplyActivity.this, info.getId());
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
                // Opens the web form for a new hardware application, with the given path and page
                // title.
                ViewH5Util.applyPlatform(this, "softHardwareProvider/toHardwareApply", "硬件市场申请信息");
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view appears whenever the adapter has no items at the moment progress ends.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Only a refresh finishes the refresh header; any other loadType finishes the load-more
        // footer.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showSoftWareHardWareList(PageInfo<SoftwareHardwareInfo> pageInfo) {
        if (loadType == 144) {
            mAdapter.setNewData(pageInfo.getList());
            // For example, after a refresh page is 2; each load-more appends its items and then
            // increments page.
            page = 2;
        } else {
            mAdapter.addData(pageInfo.getList());
            page++;
        }
        // With a total of 23, load-more stays on at 20 items and turns off once all 23 are shown.
        if (pageInfo.getTotal() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WebviewEvent event) {
        // Any WebviewEvent posted on the bus reloads the list on the main thread.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds one application per row, using the layout passed in from initUI.
     */
    class HardwareApplyAdapter extends BaseQuickAdapter<SoftwareHardwareInfo, BaseViewHolder> {
        HardwareApplyAdapter(int layoutResId, @Nullable List<SoftwareHardwareInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SoftwareHardwareInfo item) {
            // Joins the goods type names with commas; the trailing comma is cut off below, and an
            // empty list gives "".
            StringBuilder builder = new StringBuilder();
            for (SoftwareHardwareInfo.GoodType type : item.getGoodTypeList()) {
                builder.append(type.getGoodsTypeName());
                builder.append(",");
            }
            helper.setText(R.id.tv_apply_date, "申请时间：" + DateUtil.formatYMDHM(item.getCreateTime()))
                    .setText(R.id.tv_app_type, builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1))
                    .setVisible(R.id.tv_app_brand_tips, true)
                    .setVisible(R.id.tv_app_brand, true)
                    .setText(R.id.tv_app_brand, item.getGoodsBrand());

            // Status 1 shows the processed icon; any other value shows the in-progress icon.
            if (item.getApprovalStatus() == 1) {
                helper.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_processed);
            } else {
                helper.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_being_processed);
            }
        }

    }

    /**
     * Required by the contract; this screen ignores the result.
     */
    @Override
    public void showApplyPlatformState(ApplyPlatformStateInfo data) {
    }

    /**
     * Required by the contract; this screen ignores the result.
     */
    @Override
    public void showServiceProviderList(PageInfo<NativeServApplyInfo> pageInfo) {
    }
}
