/*
 * Shows a paged list of OA reports for the current project and user, either submitted or received
 * depending on the "type" argument. initUI reads that argument and sets up the views. initData
 * creates the adapter and presenter, installs the listeners and starts a refresh. A refresh
 * requests page 1 and a load-more requests `page`; loadType records which one is running, so that
 * showReportList knows whether to replace or append and hideProgress knows which indicator to
 * stop. The fragment registers with EventBus in initUI and unregisters in onDestroy; any
 * OAReportEvent triggers a refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReportListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.OAReportEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReportListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter.ReportListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListFragment extends BaseFragment implements ReportListContract.View {
    /**
     * Passed to the presenter as the list type and also used to choose the detail-screen mode.
     */
    public static final int TYPE_SUBMIT = 2;
    public static final int TYPE_RECEIVER = 3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint)
    TextView hintText;
    @BindView(R.id.tv_jump)
    TextView jumpText;
    @BindView(R.id.ll_common_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Used when the fragment has no arguments at all.
     */
    private int type = TYPE_RECEIVER;
    private ReportListPresenter reportListPresenter;
    private ReportListAdapter reportListAdapter;
    // 144 = refresh, 128 = load more
    private int loadType;
    /**
     * Next page to request on load-more: it is set to 2 after a refresh and incremented after each
     * append. For example, a refresh loads page 1 and sets page=2, the first load-more asks for
     * page 2 and sets page=3.
     */
    private int page;

    /**
     * Stores the type under "type", the key initUI reads back.
     */
    public static Fragment newInstance(int type) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_list, container, false);
    }


    @Override
    protected void initUI() {
        // EventBus throws if an already registered subscriber registers again, so the check lets
        // initUI run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hintText.setText("暂无汇报，请点击右上角“+”");
        jumpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        jumpText.setText("新建汇报");
        // If arguments exist but lack "type", getInt returns 0, which matches neither constant.
        type = getArguments() == null ? TYPE_RECEIVER : getArguments().getInt("type");

        // Load-more stays off until showReportList sees that the total exceeds the loaded count.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // The adapter must exist before initListener attaches its click listener, and before
        // autoRefresh delivers data.
        recyclerView.setAdapter(reportListAdapter = new ReportListAdapter(null));
        addPresenter(reportListPresenter = new ReportListPresenter(this, OAModel.newInstance()));
        initListener();
        // autoRefresh fires onRefresh below, which loads the first page.
        refreshLayout.autoRefresh();
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadType = 144;
                // A refresh always asks for page 1 with a page size of 10.
                reportListPresenter.getReportList(UserManager.getInstance().getProjectId()
                        , UserManager.getInstance().getUserAccount(), type, 1, 10);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadType = 128;
                reportListPresenter.getReportList(UserManager.getInstance().getProjectId()
                        , UserManager.getInstance().getUserAccount(), type, page, 10);
            }
        });
        reportListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OAReportInfo item = reportListAdapter.getItem(position);
                // Received reports open the detail screen in mode 1, and submitted reports open it
                // in mode 2.
                if (type == TYPE_RECEIVER) {
                    ReportDetailActivity.startActivity(getActivity(), item.getId(), 1);
                } else {
                    ReportDetailActivity.startActivity(getActivity(), item.getId(), 2);
                }
                // The read flag changes only on the local item; the next refresh replaces it with
                // whatever the presenter returns.
                if (item.getReadStatus().equals("0")) {
                    item.setReadStatus("1");
                    reportListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @OnClick(R.id.tv_jump)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_jump) {
            startActivity(new Intent(getActivity(), CreateReportActivity.class));
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty layout when the adapter has no rows once a load ends.
        emptyLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showReportList(PageInfo<OAReportInfo> info) {
        // In submit mode every incoming item is marked read before display, so it renders as read.
        if (type == TYPE_SUBMIT) {
            for (OAReportInfo reportInfo : info.getList()) {
                reportInfo.setReadStatus("1");
            }
        }
        if (loadType == 144) {
            reportListAdapter.setNewData(info.getList());
            page = 2;
        } else {
            reportListAdapter.addData(info.getList());
            page++;
        }

        // For example, with a total of 25, the first refresh loads 10 and load-more turns on.
        // After two more pages 25 rows are loaded and load-more turns off.
        refreshLayout.setEnableLoadMore(info.getTotal() > reportListAdapter.getItemCount());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(OAReportEvent reportEvent) {
        refreshLayout.autoRefresh();
    }
}
