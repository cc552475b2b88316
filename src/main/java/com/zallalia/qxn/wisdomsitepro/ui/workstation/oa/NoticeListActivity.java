/*
 * Project notice list with keyword search, pull-to-refresh and paged loading. Refresh and
 * load-more both ask GetNoticeListPresenter for ten notices for the current project and keyword.
 * loadType records which request is in flight, so showNoticeList either replaces or appends and
 * hideProgress ends the matching animation. Tapping a row marks it read locally, opens its detail
 * and remembers its position, so a later NoticeWithdrawEvent can flag that row as recalled. A
 * NoticeRefreshEvent reloads the whole list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.KeyboardUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.NoticeListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeRefreshEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeWithdrawEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.NoticeMessageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.GetNoticeListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.NoticeAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.AddNoticeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.NoticeDetailActivity;
import com.zallalia.qxn.wisdomsitepro.utils.CommonSearchUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListActivity extends BaseActivity implements NoticeListContract.View {
    /**
     * These views are assigned by NoticeListActivity_ViewBinding and set to null again by its
     * unbind.
     */
    TextView titleText;
    TextView rightText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ViewGroup llNoData;
    EditText searchEdit;
    ImageView searchCancelImage;
    private NoticeAdapter noticeAdapter;
    private GetNoticeListPresenter getNoticeListPresenter;


    /**
     * Next page to request on load-more; a refresh sets it to 2 because the refresh itself fetches
     * page 1.
     */
    private int page = 1;
    // 144: refresh, 128: load more
    private int loadType;
    /**
     * Adapter position of the row last opened, read when a withdraw event arrives.
     */
    private int currentChangePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("公告");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("新增");
        // Load-more starts off; showNoticeList turns it on only while the server total exceeds the
        // rows shown.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void initData() {
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getNoticeListPresenter = new GetNoticeListPresenter(this, OAModel.newInstance());
        addPresenter(getNoticeListPresenter);
        noticeAdapter = new NoticeAdapter(null);
        recyclerView.setAdapter(noticeAdapter);
        initListener();
        // autoRefresh fires the refresh listener, so initListener must run before this line.
        refreshLayout.autoRefresh();
    }


    private void initListener() {
        noticeAdapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1 with size 10; page moves on only when the
                // response arrives.
                getNoticeListPresenter.getNoticeList(UserManager.getInstance().getProjectId(), searchEdit.getText().toString().trim(), 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Example: right after a refresh page is 2, so the first load-more asks for page 2
                // of size 10.
                getNoticeListPresenter.getNoticeList(UserManager.getInstance().getProjectId(), searchEdit.getText().toString().trim(), page, 10);
            }
        });

        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeInfo noticeInfo = noticeAdapter.getItem(position);
                if (noticeInfo == null) {
                    return;
                }
                // Marks the row read in memory and rebinds only that row, without reloading the
                // list.
                if (noticeInfo.getReadStatus().equals("0")) {
                    noticeInfo.setReadStatus("1");
                    noticeAdapter.notifyItemChanged(position);
                }
                NoticeDetailActivity.startActivity(NoticeListActivity.this, noticeInfo.getId());
                // Saved so onNoticeWithdrawEvent knows which row to update.
                currentChangePosition = position;
            }
        });

        new CommonSearchUtil(this, "请搜索关键字", searchEdit, searchCancelImage).setSearchListener(new CommonSearchUtil.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Search and reset both reload through the refresh listener, which reads the
                // current keyword from searchEdit.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onSearchReset() {
                refreshLayout.autoRefresh();
            }
        });

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtil.closeKeyboard(NoticeListActivity.this);
                }
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                AddNoticeActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty placeholder whenever the adapter ends up with no rows, after either kind
        // of load.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Any loadType other than 144, including the initial 0, ends a load-more instead.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showNoticeMessageList(PageInfo<NoticeMessageInfo> noticeMessageInfoPageInfo) {

    }

    @Override
    public void showNoticeList(PageInfo<NoticeInfo> noticeInfoPageInfo) {
        // Example: with a total of 25, a refresh shows 10 and sets page to 2; two load-mores bring
        // it to 20 and then 25 with page at 4, and 25 > 25 is false, so load-more turns off.
        if (loadType == 144) {
            noticeAdapter.setNewData(noticeInfoPageInfo.getList());
            page = 2;
        } else {
            noticeAdapter.addData(noticeInfoPageInfo.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(noticeInfoPageInfo.getTotal() > noticeAdapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the refresh layout can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoticeRefreshEvent noticeRefreshEvent) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeWithdrawEvent(NoticeWithdrawEvent noticeWithdrawEvent) {
        // getItem returns null for a position outside the list, and that case is ignored.
        NoticeInfo noticeInfo = noticeAdapter.getItem(currentChangePosition);
        if (noticeInfo == null) {
            return;
        }
        // The row is rebound only when its recall flag actually changes.
        if (!noticeInfo.getRecallStatus().equals("1")) {
            noticeInfo.setRecallStatus("1");
            noticeAdapter.notifyItemChanged(currentChangePosition);
        }
    }
}
