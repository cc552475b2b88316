/*
 * One reimbursement list page whose type argument (1, 2 or 3) goes to ClaimPaymentListPresenter
 * with each request. The same argument decides which detail screen an item opens and which badges
 * a row shows. refresh asks for page 1 and loadMore for pageNum. The presenter answers through
 * showList, which replaces or appends rows, advances pageNum and turns load-more off once the
 * adapter holds the server's total. Tapping a row opens its detail and marks it read locally.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ClaimPaymentListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ClaimPaymentInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ClaimPaymentListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 报销列表fragment
 */

public class ClaimPaymentListFragment extends OAListFragment implements ClaimPaymentListContract.View {

    private static final String APPLY_TYPE = "type";  //1 接收的审批 2提交的审批 3已抄送

    private ClaimPaymentAdapter adapter;
    private ClaimPaymentListPresenter claimPaymentListPresenter;
    private int applyType; //审批请求类型

    /**
     * The type travels in the argument Bundle under APPLY_TYPE and is read back in initUI, where
     * -1 is used if it is missing.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new ClaimPaymentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(APPLY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvHint.setText("暂无报销数据，请点击右上角“+”");
        tvJump.setText("新建报销");
        if (getArguments() != null) {
            applyType = getArguments().getInt(APPLY_TYPE, -1);
            // For type 3 the status filter is hidden and the inherited status is fixed to "2", so
            // every request from this page carries that value.
            if (applyType == 3) {
                //已抄送
                layoutSelectStatus.setVisibility(View.GONE);
                status = "2";
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClaimPaymentAdapter(R.layout.item_claim_payment, new ArrayList<ClaimPaymentInfo>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClaimPaymentInfo item = (ClaimPaymentInfo) adapter.getItem(position);
                if (item != null) {
                    checkDetail(item.getId());
                    //已读审批
                    item.setReadStatus(1);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter is created and registered before super.initData(), so it already exists
        // during that call.
        claimPaymentListPresenter = new ClaimPaymentListPresenter(this, OAModel.newInstance());
        addPresenter(claimPaymentListPresenter);
        super.initData();
    }

    @Override
    protected void goCreateActivity() {
        startActivity(new Intent(getActivity(), CreateClaimPaymentActivity.class));
    }

    /**
     * Types outside 1 to 3 open nothing.
     */
    private void checkDetail(String detailId) {
        switch (applyType) {
            case 1:
                ClaimPaymentReceiveDetailActivity.startActivity(getActivity(), detailId);
                break;
            case 2:
                ClaimPaymentSubmitDetailActivity.startActivity(getActivity(), detailId);
                break;
            case 3:
                ClaimPaymentCopyDetailActivity.startActivity(getActivity(), detailId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refresh() {
        claimPaymentListPresenter.pullClaimPaymentList(1, status, String.valueOf(applyType));
    }

    @Override
    protected void loadMore() {
        claimPaymentListPresenter.pullClaimPaymentList(pageNum, status, String.valueOf(applyType));
    }

    @Override
    public void showList(PageInfo<ClaimPaymentInfo> pageInfo) {
        // When loadType is 144 the page replaces the rows and pageNum becomes 2; otherwise it is
        // appended after the existing rows. Example with total 25 and pages of 10: the replace
        // leaves 10 rows and pageNum 2. Loading pages 2 and 3 brings 20 and then 25 rows, with
        // pageNum 3 and then 4. At 25 rows load-more is disabled.
        if (loadType == 144) {
            adapter.replaceData(pageInfo.getList());
            recyclerView.scrollToPosition(0);
            pageNum = 2;
        } else {
            pageNum++;
            adapter.addData(adapter.getItemCount(), pageInfo.getList());
        }
        // A total at or below the row count, including 0 on an empty result, turns load-more off;
        // more rows on the server turn it back on.
        if (pageInfo.getTotal() <= adapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    class ClaimPaymentAdapter extends BaseQuickAdapter<ClaimPaymentInfo, BaseViewHolder> {

        public ClaimPaymentAdapter(int layoutResId, List<ClaimPaymentInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClaimPaymentInfo item) {
            // Keeps only the last character of the creator's name; a null or empty name is passed
            // on unchanged.
            String abbreviate = TextUtils.isEmpty(item.getCreateUserName()) ? item.getCreateUserName() : item.getCreateUserName().substring(item.getCreateUserName().length() - 1);
            // setGone shows a view when its flag is true. The unread marker shows on any type but
            // 2 for items with readStatus 0, the name initial only on types 1 and 3, and the
            // opinion line only when advice is non-empty.
            helper.setText(R.id.tv_class_name, item.getTypeName())
                    .setText(R.id.tv_detail, "报销明细：" + item.getDetail())
                    .setText(R.id.tv_amount, "金额：" + item.getAmount() + "元")
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setGone(R.id.iv_check_status, applyType != 2 && item.getReadStatus() == 0)
                    .setGone(R.id.tv_abbreviate, applyType == 1 || applyType == 3)
                    .setText(R.id.tv_abbreviate, abbreviate)
                    .setGone(R.id.tv_opinion, !TextUtils.isEmpty(item.getAdvise()))
                    .setText(R.id.tv_opinion, "审批意见：" + item.getAdvise());
            // relStatus 1 to 4 choose the status icon; any other value sets no icon here, leaving
            // the view as it was.
            switch (item.getRelStatus()) {
                case 1:
                    //审批中
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_checking);
                    break;
                case 2:
                    //审批通过
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_pass);
                    break;
                case 3:
                    //被撤回
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_revocation);
                    break;
                case 4:
                    //审批失败
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_fail);
                    break;
                default:
                    break;
            }
        }
    }
}
