/*
 * Shows one tab of the purchase-application list; which tab it is comes from the type in its
 * arguments (1 received, 2 submitted, 3 copied). initUI reads the type and builds the adapter, and
 * initData creates the presenter. refresh and loadMore ask PurchaseListPresenter for a page, and
 * showList either replaces or appends the rows and turns load-more on or off against the total.
 * Tapping a row opens the detail screen that matches the type, and marks the row read locally.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PurchaseListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyPurchaseInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.PurchaseListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 采购申请列表
 */
public class ApplyPurchaseListFragment extends OAListFragment implements PurchaseListContract.View {

    /**
     * Argument key under which newInstance stores the apply type.
     */
    private static final String APPLY_TYPE = "type";

    private ApplyPurchaseAdapter adapter;
    private PurchaseListPresenter purchaseListPresenter;
    /**
     * Stays 0 without arguments; checkDetail then opens nothing and the requests send "0" as the
     * type.
     */
    private int applyType;//申请类型

    /**
     * Stores the type in the arguments bundle, so the system restores it if it recreates the
     * fragment.
     */
    public static Fragment newInstance(int type) {
        ApplyPurchaseListFragment fragment = new ApplyPurchaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(APPLY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The purchase-settings icon is shown only to project managers.
        ivPurchaseSetting.setVisibility(UserManager.getInstance().isProjectManager() ? View.VISIBLE : View.GONE);
        if (getArguments() != null) {
            applyType = getArguments().getInt(APPLY_TYPE);
            if (applyType == 3) {
                layoutSelectStatus.setVisibility(View.GONE);
                // The copied tab hides the status filter and fixes the inherited status to "2", so
                // it only ever requests that status.
                status = "2";//抄送的只有已审核的数据
            }
        }
        tvHint.setText("暂无申请数据，请点击右上角“+”");
        tvJump.setText("新建申请");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyPurchaseAdapter(R.layout.item_apply_purchase, new ArrayList<ApplyPurchaseInfo>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for an out-of-range position; such a tap is ignored.
                ApplyPurchaseInfo applyPurchaseInfo = (ApplyPurchaseInfo) adapter.getItem(position);
                if (applyPurchaseInfo != null) {
                    checkDetail(applyPurchaseInfo.getId());
                    // Marks the row read only in memory; notifyItemChanged rebinds it, so convert
                    // hides the unread dot for that row.
                    applyPurchaseInfo.setReadStatus(1);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void goCreateActivity() {
        startActivity(new Intent(getActivity(), CreatePurchaseActivity.class));
    }

    private void checkDetail(String applyId) {
        // Picks the detail screen by tab type; a type other than 1 to 3 opens nothing.
        switch (applyType) {
            case 1:
                PurchaseRecvDetailActivity.startActivity(getActivity(), applyId);
                break;
            case 2:
                PurchaseSubmitDetailActivity.startActivity(getActivity(), applyId);
                break;
            case 3:
                PurchaseCopyDetailActivity.startActivity(getActivity(), applyId);
                break;
        }
    }

    @Override
    protected void initData() {
        // The presenter is created and registered before super.initData, so refresh and loadMore,
        // which use it, have it when the base class starts loading.
        purchaseListPresenter = new PurchaseListPresenter(this, OAModel.newInstance());
        addPresenter(purchaseListPresenter);
        super.initData();
    }

    @Override
    public void onViewClicked(View view) {
        // The base class handles its own views first; this only adds the purchase-settings icon.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_purchase_setting:
                setPurchase();
                break;
        }
    }

    private void setPurchase() {
        Intent intent = new Intent(getActivity(), PurchaseSettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void refresh() {
        // A refresh always asks for page 1 with the current status filter and the type as a
        // string.
        purchaseListPresenter.pullPurchaseList(1, status, String.valueOf(applyType));
    }

    @Override
    protected void loadMore() {
        // pageNum is advanced in showList, so this asks for the page after the last one received.
        purchaseListPresenter.pullPurchaseList(pageNum, status, String.valueOf(applyType));
    }

    @Override
    public void showList(PageInfo<ApplyPurchaseInfo> purchaseInfoPageInfo) {
        // When loadType is 144 the result replaces the list, scrolls to the top and sets the next
        // page to 2. Any other value appends the rows and increments pageNum; for example, after a
        // refresh loadMore asks for page 2 and then pageNum becomes 3.
        if (loadType == 144) {
            adapter.replaceData(purchaseInfoPageInfo.getList());
            recyclerView.scrollToPosition(0);
            pageNum = 2;
        } else {
            pageNum++;
            adapter.addData(adapter.getItemCount(), purchaseInfoPageInfo.getList());
        }
        // Load-more stays on while rows are missing; for example, a total of 25 with 20 shown
        // keeps it on, and 25 shown turns it off. An empty result with a total of 0 also turns it
        // off.
        if (purchaseInfoPageInfo.getTotal() <= adapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Inner (non-static) class so convert can read the fragment's applyType.
     */
    class ApplyPurchaseAdapter extends BaseQuickAdapter<ApplyPurchaseInfo, BaseViewHolder> {


        public ApplyPurchaseAdapter(int layoutResId, List<ApplyPurchaseInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyPurchaseInfo item) {
            // The abbreviation is the creator name's last character, so "张三" gives "三"; a null or
            // empty name is passed through unchanged.
            String abbreviate = TextUtils.isEmpty(item.getCreateUserName()) ? item.getCreateUserName() :
                    item.getCreateUserName().substring(item.getCreateUserName().length() - 1);
            // In BaseQuickAdapter, setGone(id, true) shows the view. So the opinion shows only
            // when there is advice, and the unread dot shows only outside the submitted tab for
            // rows with readStatus 0. The abbreviation shows only in the received and copied tabs.
            helper
                    .setText(R.id.tv_apply_title, item.getBuyTypeName())
                    .setText(R.id.tv_detail, "申请事由：" + item.getApplyExcuse())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setGone(R.id.tv_opinion, !TextUtils.isEmpty(item.getAdvise()))
                    .setGone(R.id.iv_read_status, applyType != 2 && item.getReadStatus() == 0)
                    .setGone(R.id.tv_abbreviate, applyType == 1 || applyType == 3)//我发出的不显示缩写
                    .setText(R.id.tv_abbreviate, abbreviate)
                    .setText(R.id.tv_opinion, "审批意见：" + item.getAdvise());
            // Chooses the status icon from relStatus; any other value sets no image on iv_status.
            switch (item.getRelStatus()) {
                case 1://审核中
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_checking);
                    break;
                case 2://审核通过
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_pass);
                    break;
                case 4://审核未通过
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_fail);
                    break;
                case 3://撤销
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_revocation);
                    break;
            }
        }
    }
}
