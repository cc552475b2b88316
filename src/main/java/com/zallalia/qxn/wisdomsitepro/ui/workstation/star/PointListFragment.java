/*
 * Shows the paged points list for the current project, with an optional filter by activity name
 * and reporter name. A pull to refresh asks the presenter for page 1 and a load-more asks for the
 * next page. The presenter answers through showPointList and hideProgress. The loadType field is
 * set by whichever listener started the request, and it tells both callbacks whether to replace or
 * append rows and which indicator to stop. The filter popup writes activityName and reportName and
 * triggers a refresh, so every later request, load-more included, uses them. Tapping a row opens
 * PointDetailActivity for that row.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointListAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointListFragment extends BaseFragment implements SafeBehaviorStarListContract.View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    TextView filterText;

    private SafeBehaviorStarListPresenter safeBehaviorStarListPresenter;
    /**
     * Holds the number of the next page to load; it becomes 2 after each refresh and grows by one
     * after each load-more.
     */
    private int page;
    /**
     * The refresh listener sets 144 and the load-more listener sets 128; the callbacks compare
     * only against 144.
     */
    private int loadType;
    private PointListAdapter pointListAdapter;
    /**
     * The filters start empty, so the first refresh sends empty strings for both names.
     */
    private String activityName = "";
    private String reportName = "";

    public static PointListFragment newInstance() {
        PointListFragment fragment = new PointListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_list, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pointListAdapter = new PointListAdapter(null);
        recyclerView.setAdapter(pointListAdapter);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        safeBehaviorStarListPresenter = new SafeBehaviorStarListPresenter(this,
                SafeBehaviorStarModel.newInstance());
        addPresenter(safeBehaviorStarListPresenter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always requests page 1 with 10 rows, whatever page holds.
                safeBehaviorStarListPresenter.getPointList(UserManager.getInstance().getProjectId(), activityName, reportName, 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Load-more sends the current page; showPointList advances it only after the
                // result arrives.
                safeBehaviorStarListPresenter.getPointList(UserManager.getInstance().getProjectId(), activityName, reportName, page, 10);
            }
        });
        pointListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointInfo item = pointListAdapter.getItem(position);
                PointDetailActivity.startActivity(getActivity(), item.getActionId(),
                        item.getReportUserId());
            }
        });
        // autoRefresh starts the first load through the refresh listener above, so it must come
        // after the listeners are set.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view shows when the adapter holds no rows, for example after a refresh
        // that returned nothing.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE :
                View.VISIBLE);
        // Only a request started by refresh stops the refresh indicator; any other value,
        // including the initial 0, stops the load-more one.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_filter) {
            showFilterWindow();
        }
    }

    private void showFilterWindow() {
        // A new popup view is inflated each time and pre-filled with the filter values currently
        // in use.
        View window = LayoutInflater.from(getContext()).inflate(R.layout.window_point_filter, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(getContext(), filterText,
                window);

        EditText activityEdit = window.findViewById(R.id.et_activity);
        EditText nameEdit = window.findViewById(R.id.et_name);
        activityEdit.setText(activityName);
        nameEdit.setText(reportName);

        window.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the fields and the stored filters and reloads the list from page 1.
                activityEdit.setText("");
                nameEdit.setText("");
                activityName = "";
                reportName = "";
                refreshLayout.autoRefresh();
            }
        });
        window.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text becomes the filter only on confirm; editing the fields without
                // confirming leaves activityName and reportName unchanged.
                activityName = activityEdit.getText().toString();
                reportName = nameEdit.getText().toString();
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    private void test() {
        List<PointInfo> info = new ArrayList<>();
        info.add(new PointInfo());
        info.add(new PointInfo());
        info.add(new PointInfo());
        pointListAdapter.setNewData(info);
    }

    @Override
    public void showActivityList(PageInfo<ActivityInfo> activityInfoPageInfo) {

    }

    @Override
    public void showDangerList(PageInfo<DangerInfo> dangerInfoPageInfo) {

    }

    @Override
    public void showPointList(PageInfo<PointInfo> pointInfoPageInfo) {
        // Refresh results replace the rows and set page to 2. Load-more results are appended and
        // page moves on, so after loading page 2 it becomes 3.
        if (loadType == 144) {
            pointListAdapter.setNewData(pointInfoPageInfo.getList());
            page = 2;
        } else {
            pointListAdapter.addData(pointInfoPageInfo.getList());
            page++;
        }
        // With 10 rows per page and a total of 25, load-more is on after the refresh (10 rows) and
        // after page 2 (20 rows), then off once page 3 brings the count to 25.
        refreshLayout.setEnableLoadMore(pointInfoPageInfo.getTotal() > pointListAdapter
                .getItemCount());
    }
}
