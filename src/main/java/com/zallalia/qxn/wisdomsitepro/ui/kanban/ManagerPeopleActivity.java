/*
 * Lists the project's departments and their people under a pull-to-refresh layout. Each refresh,
 * including the automatic one at start, asks SelectReceiverPresenter for the current project's
 * departments. showReceiver rebuilds the shared items list and notifies the adapter, and
 * hideProgress ends the refresh and shows the no-data view when nothing was listed.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SelectReceiverContract;
import com.zallalia.qxn.wisdomsitepro.data.common.BaseEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TvListEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TvListItemEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TxtEntryEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProjLabourInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SelectReceiverPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.ManagerPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理人员（九牌一图）：the project departments, each with its people (name and account), from the
 * project's department list (/authority/dept/queryCompanyProj).
 */
public class ManagerPeopleActivity extends BaseActivity implements SelectReceiverContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    ViewGroup llNoData;

    /**
     * Owned here and handed to the adapter when it is built, so it must be changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<BaseEntity> items = new ArrayList<>();
    private ManagerPeopleAdapter adapter;
    private SelectReceiverPresenter selectReceiverPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_people);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("管理人员");
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new ManagerPeopleAdapter(this, items));
    }

    @Override
    protected void initData() {
        addPresenter(selectReceiverPresenter = new SelectReceiverPresenter(this, OAModel.newInstance()));
        // Set before autoRefresh, which starts the first load through this listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectReceiverPresenter.queryCompanyProj(UserManager.getInstance().getProjectId());
            }
        });
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showReceiver(ProjLabourInfo info) {
        // Cleared first so that a reload replaces rows rather than appending them, and a null
        // answer leaves the list empty.
        items.clear();
        if (info != null) {
            // Each department adds two rows: a header with its name, then one entry holding all
            // its people. For example, two departments with 3 and 0 people give four items, the
            // last an entry with an empty people list.
            for (ProjLabourInfo.ProjInfo dept : info.getProjList()) {
                items.add(new TxtEntryEntity(dept.getName()));
                List<TvListItemEntity> people = new ArrayList<>();
                for (ProjLabourInfo.ProjPersonInfo person : dept.getInUserList()) {
                    // Each person is shown by name and account.
                    people.add(new TvListItemEntity(person.getName(), person.getUserAccount()));
                }
                items.add(new TvListEntity(dept.getId(), people));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
        // The empty view is decided from items, so it reflects the last showReceiver call.
        llNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
