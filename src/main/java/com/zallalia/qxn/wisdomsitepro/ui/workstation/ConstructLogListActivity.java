/*
 * Lists the project's construction logs ten per page through WeatherPresenter's getWeatherLog,
 * passing an empty second argument. One listener handles both pull-to-refresh and load-more.
 * loadType records which gesture started the request. showWeatherLogList replaces or appends rows
 * and advances page, and hideProgress ends the recorded gesture and shows the empty layout when no
 * rows are held. Tapping a row opens ConstructLogDetailActivity with the log's id. "新增" opens
 * ConstructLogAddActivity for a result, so a saved log triggers a reload. The other
 * WeatherContract callbacks do nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.WeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherRecorderInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.WeatherPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.WeatherLogAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 施工日志: the project's construction logs, ten per page. "新增" on the right adds one (the list
 * reloads when it is saved); a row opens the log's detail.
 */
public class ConstructLogListActivity extends BaseActivity implements WeatherContract.View {

    TextView tvTitle;
    TextView tvRight;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View noDataLayout;

    private WeatherPresenter weatherPresenter;
    private WeatherLogAdapter logAdapter;
    // 144 = refresh, 128 = load more
    private int loadType;
    /**
     * The page that load more asks for next. It is 2 after each refresh and grows by one after
     * each appended page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct_log_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("施工日志");
        tvRight.setText("新增");
        // These three views are looked up here, so initData, which uses refreshLayout and
        // logAdapter, relies on initUI having run first.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noDataLayout = findViewById(R.id.ll_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(logAdapter = new WeatherLogAdapter(null));
        // Load more starts disabled and is enabled only by showWeatherLogList once a page has set
        // page. This keeps it from requesting page 0 before the first refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        addPresenter(weatherPresenter = new WeatherPresenter(this, ProjectModel.newInstance()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadType = 144;
                // Refresh always asks for page 1 with ten rows.
                weatherPresenter.getWeatherLog(UserManager.getInstance().getProjectId(), "", 1, 10);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadType = 128;
                weatherPresenter.getWeatherLog(UserManager.getInstance().getProjectId(), "", page, 10);
            }
        });
        logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeatherLogInfo log = logAdapter.getItem(position);
                if (log != null) {
                    ConstructLogDetailActivity.startActivity(ConstructLogListActivity.this, log.getId());
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // onActivityResult does not check request code 1; any RESULT_OK result reloads the
                // list.
                startActivityForResult(new Intent(this, ConstructLogAddActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // autoRefresh goes through onRefresh, so the list returns to page 1 with the new log
            // included.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty layout follows the row count after every request, including a refresh that
        // returns nothing.
        noDataLayout.setVisibility(logAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showWeatherLogList(PageInfo<WeatherLogInfo> pageInfo) {
        if (loadType == 144) {
            logAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            logAdapter.addData(pageInfo.getList());
            page++;
        }
        // With a total of 12, a refresh leaves 10 rows and 12 > 10 keeps load more on. Loading
        // page 2 adds 2 rows, and 12 > 12 turns it off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > logAdapter.getItemCount());
    }

    @Override
    public void showWeatherRecorder(WeatherRecorderInfo recorderInfo) {
    }

    @Override
    public void showWeatherDetail(WeatherDetail list) {
    }

    @Override
    public void showWeatherLogDetail(List<WeatherLogDetail> list) {
    }

    @Override
    public void showAddWeatherRecorderSuccess() {
    }

    @Override
    public void showSaveWeatherSuccess() {
    }
}
