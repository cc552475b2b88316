/*
 * Shows a paged, pull-to-refresh list of the project's safety officers, limited to the department
 * id passed to newInstance. initUI reads deptId from the arguments and installs the adapter.
 * initData wires refresh and load more to SafeSystemPresenter and starts the first refresh.
 * loadType and page link each request to its callbacks: showOfficerList replaces rows after a
 * refresh and appends them after a load more, and hideProgress ends the matching animation and
 * toggles the empty view.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeSystemContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SecurityOfficerInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeSystemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The safety officers of one department ("" for all): name, post, speciality.
 */
public class SafeSystemPeopleFragment extends BaseFragment implements SafeSystemContract.View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup llNoData;

    private SafeSystemPresenter safeSystemPresenter;
    private OfficerAdapter officerAdapter;
    /**
     * Comes from the arguments; a fragment created without arguments uses an empty string.
     */
    private String deptId;
    /**
     * Set to 144 before a refresh and 128 before a load more; both callbacks compare it to 144.
     */
    private int loadType;
    /**
     * Next page for load more. A refreshed page sets it to 2, and each appended page raises it by
     * one.
     */
    private int page;

    public static SafeSystemPeopleFragment newInstance(String deptId) {
        SafeSystemPeopleFragment fragment = new SafeSystemPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deptId", deptId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safe_system_people, container, false);
    }

    @Override
    protected void initUI() {
        deptId = getArguments() != null ? getArguments().getString("deptId", "") : "";
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(officerAdapter = new OfficerAdapter(null));
    }

    @Override
    protected void initData() {
        // Expects initUI to have run, since the refresh callbacks use officerAdapter.
        addPresenter(safeSystemPresenter = new SafeSystemPresenter(this, SafeModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1 with 10 rows, using the current project from
                // UserManager at request time.
                safeSystemPresenter.getOfficerList(UserManager.getInstance().getProjectId(), deptId, 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // The page comes from the last response; for example, right after a refresh it
                // sends 2.
                safeSystemPresenter.getOfficerList(UserManager.getInstance().getProjectId(), deptId, page, 10);
            }
        });
        // Placed after both listeners so the automatic refresh finds its listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view follows the row count once a request ends.
        llNoData.setVisibility(officerAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Values other than 144, including 128, end the load-more animation.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOfficerList(PageInfo<SecurityOfficerInfo> pageInfo) {
        if (loadType == 144) {
            officerAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            officerAdapter.addData(pageInfo.getList());
            page++;
        }
        // With 8 officers in all, the first page of 8 already reaches the total, so load more is
        // turned off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > officerAdapter.getItemCount());
    }

    /**
     * Reuses the shared record row. The name is the title, the post goes in the status slot, then
     * speciality and sex follow with their labels; each value passes through
     * CheckListAdapter.text.
     */
    private static class OfficerAdapter extends BaseQuickAdapter<SecurityOfficerInfo, BaseViewHolder> {

        OfficerAdapter(List<SecurityOfficerInfo> data) {
            super(R.layout.adapter_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecurityOfficerInfo item) {
            helper.setText(R.id.tv_title, CheckListAdapter.text(item.name))
                    .setText(R.id.tv_status, CheckListAdapter.text(item.title))
                    .setText(R.id.tv_content, "专业：" + CheckListAdapter.text(item.major))
                    .setText(R.id.tv_time, "性别：" + CheckListAdapter.text(item.sex));
        }
    }
}
