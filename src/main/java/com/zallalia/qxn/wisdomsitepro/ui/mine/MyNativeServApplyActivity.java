/*
 * Shows the current user's local service provider applications as a paged list with
 * pull-to-refresh and load-more. The view fields are filled by the matching binding class, which
 * also routes the back and tv_right clicks to onViewClicked. Each request asks for 10 rows for the
 * user account, and the results come back through showServiceProviderList and hideProgress. The
 * page and loadType fields are shared between the refresh listener and those callbacks, so
 * loadType must be set before each request starts. Tapping a row opens its detail page, and any
 * WebviewEvent reloads the list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNativeServApplyActivity extends BaseActivity implements ApplyPlatformContract.View {

    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;
    TextView tvNoData;
    FrameLayout llNoData;
    SmartRefreshLayout refreshLayout;
    private ApplyPlatformPresenter applyPlatformPresenter;
    private NativeServApplyAdapter mAdapter;
    /**
     * Next page number for load more; a refresh always asks for page 1 and then sets this to 2.
     */
    protected int page = 1;
    /**
     * Holds 144 or 128 for the latest request and decides whether results replace or append rows
     * and which animation ends; it starts at 0, which the callbacks treat like load more.
     */
    protected int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_page_list);
    }

    @Override
    protected void initUI() {
        // Registration here pairs with the unregister in onDestroy, so onRefreshEvent only
        // receives events between the two.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的申请-本地服务商");
        tvRight.setText("立即申请");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through showServiceProviderList.
        recyclerView.setAdapter(mAdapter = new NativeServApplyAdapter(R.layout.item_my_apply_list, new ArrayList<>()));
        // Load more stays off until a result reports a total larger than the rows shown.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        addPresenter(applyPlatformPresenter = new ApplyPlatformPresenter(this, ApplyPlatformModel.newInstance()));
        // Starts the same path as a pull-down, ending in onRefresh below with page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 128: load more
                loadType = 128;
                // Example: after a refresh page is 2, so this asks for rows 11 to 20, and a
                // successful result raises page to 3.
                applyPlatformPresenter.getServiceProviderList(page, 10,
                        UserManager.getInstance().getUserAccount());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 144: refresh
                loadType = 144;
                // Always page 1; page itself is only reset once the result arrives.
                applyPlatformPresenter.getServiceProviderList(1, 10,
                        UserManager.getInstance().getUserAccount());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NativeServApplyInfo nativeServApplyInfo = (NativeServApplyInfo) adapter.getItem(position);
                // Rows without an item at the tapped position are skipped.
                if (nativeServApplyInfo != null) {
                    ViewH5Util.serverApplyDetail(MyNativeServApplyActivity.this, nativeServApplyInfo.getId());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewH5Util.applyPlatform(this, "serviceProviderRegister/toRegister", "本地服务商申请信息");
                break;
            default:
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // After either kind of load, the empty view shows exactly when the adapter has no rows.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Only 144 ends the refresh animation; every other value ends load more.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WebviewEvent event) {
        // Reloads through the refresh listener, so loadType becomes 144 and the list is replaced.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showServiceProviderList(PageInfo<NativeServApplyInfo> nativeServApplyInfoPage) {
        // A refresh replaces all rows and sets the next page to 2; a load more appends and
        // advances page by one.
        if (loadType == 144) {
            mAdapter.setNewData(nativeServApplyInfoPage.getList());
            page = 2;
        } else {
            mAdapter.addData(nativeServApplyInfoPage.getList());
            page++;
        }
        // Example: total 25 with 10 rows shown enables load more; after two more pages 25 rows are
        // shown and it turns off.
        refreshLayout.setEnableLoadMore(nativeServApplyInfoPage.getTotal() > mAdapter.getItemCount());
    }

    @Override
    public void showApplyPlatformState(ApplyPlatformStateInfo stateInfo) {

    }

    @Override
    public void showSoftWareHardWareList(PageInfo<SoftwareHardwareInfo> softwareHardwareInfoPageInfo) {

    }

    /**
     * Binds one application per row from item_my_apply_list.
     */
    class NativeServApplyAdapter extends BaseQuickAdapter<NativeServApplyInfo, BaseViewHolder> {

        NativeServApplyAdapter(int layoutResId, List<NativeServApplyInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NativeServApplyInfo info) {
            holder.setText(R.id.tv_apply_date, "申请时间：" + DateUtil.formatYMDHM(info.getApplyDate()))
                    .setText(R.id.tv_app_type_tips, "服务地区：")
                    .setText(R.id.tv_app_type, info.getServiceArea());
            // Status 1 shows the processed icon; every other value shows the being-processed icon.
            if (info.getApplyStatus() == 1) {
                holder.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_processed);
            } else {
                holder.setImageResource(R.id.iv_apply_status, R.mipmap.ic_my_apply_being_processed);
            }
        }
    }


}
