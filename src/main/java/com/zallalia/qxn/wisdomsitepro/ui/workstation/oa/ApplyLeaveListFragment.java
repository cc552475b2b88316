/*
 * Shows one paged list of leave requests; its type argument (1, 2 or 3) goes into the presenter
 * query and chooses the detail screen and the row badges. refresh asks for page 1 and loadMore for
 * pageNum. The presenter answers through showList, which replaces or appends rows depending on
 * loadType and advances pageNum. Loading more stays enabled while the server total is above the
 * number of rows shown.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LeaveListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyLeaveInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.LeaveListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ApplyLeaveListFragment extends OAListFragment implements LeaveListContract.View {
    private static final String APPLY_TYPE = "type";

    private LeaveListPresenter leaveListPresenter;

    private ApplyLeaveAdapter adapter;

    private int applyType;

    /**
     * The type goes into the arguments bundle, which the platform restores when it recreates the
     * fragment.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new ApplyLeaveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(APPLY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (getArguments() != null) {
            applyType = getArguments().getInt(APPLY_TYPE);
            // Type 3 hides the status filter and pins the query status to "2".
            if (applyType == 3) {
                layoutSelectStatus.setVisibility(View.GONE);
                status = "2";
            }
        }

        tvHint.setText("暂无请假数据，请点击右上角“+”");
        tvJump.setText("新建请假");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyLeaveAdapter(R.layout.item_apply_leave, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyLeaveInfo applyLeaveInfo = (ApplyLeaveInfo) adapter.getItem(position);
                if (applyLeaveInfo != null) {
                    checkDetail(applyLeaveInfo.getId());

                    // Marks the item read locally and redraws only that row, so its unread badge
                    // disappears without a reload.
                    applyLeaveInfo.setReadStatus(1);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void goCreateActivity() {
        startActivity(new Intent(getActivity(), CreateLeaveActivity.class));
    }

    private void checkDetail(String id) {
        // Type 1 opens the received detail, 2 the submitted one, 3 the copied one; any other type
        // opens nothing.
        switch (applyType) {
            case 1:
                LeaveRecvDetailActivity.startActivity(getActivity(), id);
                break;
            case 2:
                LeaveSubmitDetailActivity.startActivity(getActivity(), id);
                break;
            case 3:
                LeaveCopyDetailActivity.startActivity(getActivity(), id);
                break;
        }
    }

    @Override
    protected void initData() {
        // The presenter is assigned before super.initData() runs, since refresh and loadMore
        // dereference it.
        addPresenter(leaveListPresenter = new LeaveListPresenter(this, OAModel.newInstance()));

        super.initData();
    }

    @Override
    protected void refresh() {
        leaveListPresenter.pullLeaveList(1, status, String.valueOf(applyType));
    }

    @Override
    protected void loadMore() {
        // pageNum is the next page to request; showList advances it after each answer.
        leaveListPresenter.pullLeaveList(pageNum, status, String.valueOf(applyType));
    }

    @Override
    public void showList(PageInfo<ApplyLeaveInfo> applyLeaveInfoPageInfo) {
        // 144: the list was loaded by a refresh
        if (loadType == 144) {
            // Example: a refresh returns 10 of 25 items, so pageNum becomes 2 and load more is
            // enabled. Page 2 then makes pageNum 3 with 20 rows, and page 3 brings the count to
            // 25, which switches load more off.
            adapter.replaceData(applyLeaveInfoPageInfo.getList());
            recyclerView.scrollToPosition(0);
            pageNum = 2;
        } else {
            pageNum++;
            adapter.addData(adapter.getItemCount(), applyLeaveInfoPageInfo.getList());
        }
        if (applyLeaveInfoPageInfo.getTotal() <= adapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    class ApplyLeaveAdapter extends BaseQuickAdapter<ApplyLeaveInfo, BaseViewHolder> {
        public ApplyLeaveAdapter(int layoutResId, List<ApplyLeaveInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyLeaveInfo item) {
            // Keeps only the creator name's last character, so a three-character name shows its
            // third one; an empty or null name is passed through as it is.
            String abbreviation = TextUtils.isEmpty(item.getCreateUserName()) ? item.getCreateUserName() : item.getCreateUserName().substring(item.getCreateUserName().length() - 1);
            // The unread badge shows only for unread items outside type 2, the opinion line only
            // when advise is non-empty, and the abbreviation only for types 1 and 3.
            helper.setText(R.id.tv_apply_title, item.getTypeName())
                    .setText(R.id.tv_reason, item.getReason())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setGone(R.id.iv_check_status, applyType != 2 && item.getReadStatus() == 0)
                    .setGone(R.id.tv_opinion, !TextUtils.isEmpty(item.getAdvise()))
                    .setGone(R.id.tv_abbreviate, applyType == 1 || applyType == 3)
                    .setText(R.id.tv_abbreviate, abbreviation)
                    .setText(R.id.tv_opinion, "审批意见：" + item.getAdvise());
            // relStatus 1 to 4 each pick a status icon; any other value leaves iv_status as it
            // was.
            switch (item.getRelStatus()) {
                case 1:
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_checking);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_pass);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_revocation);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_oa_check_fail);
                    break;
            }
        }
    }
}
