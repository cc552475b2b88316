/*
 * Lists general OA applications of one kind in a paged RecyclerView and opens the matching detail
 * screen when a row is tapped. The kind is an int from the fragment arguments: 1 opens the receive
 * detail, 2 the submit detail and 3 the copy detail. The kind is also sent, as a string, with
 * every page request. refresh always asks the presenter for page 1 and loadMore asks for pageNum.
 * showList then either replaces or appends rows depending on loadType, moves pageNum on, and
 * enables load-more only while the server total exceeds the rows held.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.GeneralListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyCommonInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.GeneralListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ApplyCommonListFragment extends OAListFragment implements GeneralListContract.View {

    private static final String APPLY_TYPE = "type";

    private ApplyCommonAdapter adapter;

    private int applyType;

    private GeneralListPresenter generalListPresenter;

    /**
     * The type goes into the arguments Bundle, not a field, so the system can restore it when it
     * recreates the fragment; initUI reads it back.
     */
    public static Fragment newInstance(int type) {
        ApplyCommonListFragment fragment = new ApplyCommonListFragment();
        Bundle args = new Bundle();
        args.putInt(APPLY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (getArguments() != null) {
            applyType = getArguments().getInt(APPLY_TYPE);
            // Type 3 hides the status filter and pins the shared status to "2", so refresh and
            // loadMore always send "2" for it.
            if (applyType == 3) {
                layoutSelectStatus.setVisibility(View.GONE);
                status = "2";
            }
        }
        tvHint.setText("暂无申请数据，请点击右上角“+”");
        tvJump.setText("新建申请");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyCommonAdapter(R.layout.item_apply_common, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is marked read locally (readStatus 1) and only that row is redrawn, so
                // its unread marker disappears without reloading the list.
                ApplyCommonInfo commonInfo = (ApplyCommonInfo) adapter.getItem(position);
                if (commonInfo != null) {
                    checkDetail(commonInfo.getId());
                    commonInfo.setReadStatus(1);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // refresh and loadMore dereference generalListPresenter, so it is assigned before
        // super.initData() runs.
        addPresenter(generalListPresenter = new GeneralListPresenter(this, OAModel.newInstance()));
        super.initData();
    }

    private void checkDetail(String applyId) {
        switch (applyType) {
            case 1:
                ApplyCommonReceiveDetailActivity.startActivity(getActivity(), applyId);
                break;
            case 2:
                ApplyCommonSubmitDetailActivity.startActivity(getActivity(), applyId);
                break;
            case 3:
                ApplyCommonCopyDetailActivity.startActivity(getActivity(), applyId);
                break;
            // Any type other than 1, 2 or 3 opens nothing.
            default:
                break;
        }
    }

    @Override
    protected void goCreateActivity() {
        startActivity(new Intent(getActivity(), CreateGeneralActivity.class));
    }

    @Override
    protected void refresh() {
        generalListPresenter.pullGeneralList(1, status, String.valueOf(applyType));
    }

    @Override
    protected void loadMore() {
        generalListPresenter.pullGeneralList(pageNum, status, String.valueOf(applyType));
    }

    @Override
    public void showList(PageInfo<ApplyCommonInfo> pageInfo) {
        // 144: refresh load type
        if (loadType == 144) {
            // A refresh replaces all rows and sets pageNum to 2 because page 1 is now loaded. For
            // example, a refresh loads page 1 and sets pageNum to 2; the next loadMore requests
            // page 2 and then raises pageNum to 3.
            adapter.replaceData(pageInfo.getList());
            recyclerView.scrollToPosition(0);
            pageNum = 2;
        } else {
            pageNum++;
            adapter.addData(adapter.getItemCount(), pageInfo.getList());
        }

        // Load-more stays on only while the total is above the loaded row count: total 25 with 20
        // rows keeps it on, while 25 rows turns it off.
        if (pageInfo.getTotal() <= adapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    class ApplyCommonAdapter extends BaseQuickAdapter<ApplyCommonInfo, BaseViewHolder> {

        public ApplyCommonAdapter(int layoutResId, List<ApplyCommonInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyCommonInfo item) {
            // The abbreviation is the creator name's last character, so "张三" gives "三". A null or
            // empty name is passed through unchanged, which avoids substring on an empty string.
            String abbreviate = TextUtils.isEmpty(item.getCreateUserName()) ?
                    item.getCreateUserName() :
                    item.getCreateUserName().substring(item.getCreateUserName().length() - 1);
            // The second setGone argument means visible. The opinion shows only when advice
            // exists, the unread marker shows only for unread rows outside type 2, and the
            // abbreviation shows only for types 1 and 3.
            helper.setText(R.id.tv_apply_title, item.getName())
                    .setText(R.id.tv_detail, "内容：" + item.getContent())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setGone(R.id.tv_opinion, !TextUtils.isEmpty(item.getAdvise()))
                    .setGone(R.id.iv_read_status, applyType != 2 && item.getReadStatus() == 0)
                    .setGone(R.id.tv_abbreviate, applyType == 1 || applyType == 3)
                    .setText(R.id.tv_abbreviate, abbreviate)
                    .setText(R.id.tv_opinion, "审批意见：" + item.getAdvise());

            // relStatus 1 to 4 picks the checking, passed, revoked or failed icon; any other value
            // sets no image.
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
                default:
                    break;
            }
        }
    }
}
