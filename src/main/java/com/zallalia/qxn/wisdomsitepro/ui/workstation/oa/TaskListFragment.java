/*
 * Shows one paged list of tasks for a list type taken from its arguments, with optional
 * read-status and task-status filters. Pull-to-refresh and load-more both call
 * TaskListPresenter.getTaskList with the filters stored as String tags on two RadioButtons.
 * loadType and page record which kind of request is in flight and which page comes next.
 * showTaskList and hideProgress read them to replace or append data and to end the matching
 * animation. An OATaskEvent on the EventBus, or any filter change, starts a fresh refresh.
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
import android.widget.RadioButton;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.OATaskEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TaskListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter.TaskListAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListFragment extends BaseFragment implements TaskListContract.View {

    /**
     * These values are sent as the list type in each request and passed on to TaskDetailActivity
     * when a task is opened.
     */
    public static final int TYPE_FOR_ME = 1;
    public static final int TYPE_ARRANGE = 2;
    public static final int TYPE_INVOLVE = 3;

    private int type = TYPE_FOR_ME;

    TextView hintText;
    TextView jumpText;
    RadioButton seeAllRB;
    RadioButton taskStatusRB;
    protected View lineView;
    LinearLayout emptyLayout;
    LinearLayout allLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Set to 144 by onRefresh and 128 by onLoadMore. showTaskList and hideProgress test only for
     * 144, so any other value takes the load-more branch.
     */
    private int loadType;
    /**
     * The page number that the next load-more will request; showTaskList keeps it current.
     */
    private int page;
    private TaskListAdapter taskListAdapter;
    private TaskListPresenter taskListPresenter;

    public static Fragment newInstance(int type) {
        Fragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    protected void initUI() {
        // The guard avoids registering twice if initUI runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hintText.setText("暂无任务，请点击右上角“+”");
        jumpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        jumpText.setText("新建任务");
        // Both filters start with an empty tag, the same value that the first choice in each
        // select window gives.
        seeAllRB.setTag("");
        taskStatusRB.setTag("");
        // Falls back to TYPE_FOR_ME when the fragment was created without arguments.
        type = getArguments() == null ? TYPE_FOR_ME : getArguments().getInt("type");
        // Load-more stays off until showTaskList finds that the server total is larger than the
        // items shown.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The TYPE_ARRANGE list hides the filter row; the other two types show it.
        if (type == TYPE_ARRANGE) {
            allLayout.setVisibility(View.GONE);
        } else {
            allLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        taskListAdapter = new TaskListAdapter(null);
        recyclerView.setAdapter(taskListAdapter);
        // Must come after the adapter is created, because initListener sets the item click
        // listener on taskListAdapter.
        initListener();
        refreshLayout.autoRefresh();
        taskListPresenter = new TaskListPresenter(this, OAModel.newInstance());
        addPresenter(taskListPresenter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadType = 144;
                // A refresh always asks for page 1 with 10 items, using the current filter tags.
                taskListPresenter.getTaskList(UserManager.getInstance().getProjectId(), type,
                        UserManager.getInstance().getUserAccount(), (String) seeAllRB.getTag(),
                        (String) taskStatusRB.getTag(), 1, 10);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadType = 128;
                taskListPresenter.getTaskList(UserManager.getInstance().getProjectId(), type,
                        UserManager.getInstance().getUserAccount(), (String) seeAllRB.getTag(),
                        (String) taskStatusRB.getTag(), page, 10);
            }
        });

        taskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OATaskInfo oaTaskInfo = taskListAdapter.getData().get(position);
                // A task with read status 0 is marked read only in the local list and redrawn
                // before the detail screen opens.
                if (oaTaskInfo.getReadStatus() == 0) {
                    oaTaskInfo.setReadStatus(1);
                    taskListAdapter.notifyItemChanged(position);
                }
                TaskDetailActivity.startActivity(getActivity(), oaTaskInfo.getId(), type);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all:
                showSelectWindow(1, seeAllRB);
                break;
            case R.id.tv_task_status:
                showSelectWindow(2, taskStatusRB);
                break;
            case R.id.tv_jump:
                startActivity(new Intent(getActivity(), CreateTaskActivity.class));
                break;
        }
    }

    void test() {
        List<OATaskInfo> oaTaskInfoList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            oaTaskInfoList.add(new OATaskInfo());
        }
        taskListAdapter.setNewData(oaTaskInfoList);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty hint is shown only when the adapter holds no items after the request ends.
        emptyLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The type parameter is the filter kind (1 read status, 2 task status) and hides the field of
     * the same name.
     */
    private void showSelectWindow(final int type, final RadioButton button) {
        List<String> data = new ArrayList<>();
        final List typeOneList = new ArrayList();
        final List typeTwoList = new ArrayList();
        if (type == 1) {
            data.add("全部");
            data.add("未读");
            data.add("已读");
            // Each tag matches the label at the same index in data, so a picked position maps
            // straight to its request value.
            typeOneList.add("");
            typeOneList.add("0");
            typeOneList.add("1");
        } else if (type == 2) {
            data.add("全部");
            data.add("未开始");
            data.add("进行中");
            data.add("已超期");
            data.add("待验收");
            data.add("已完成");
            typeTwoList.add("");
            typeTwoList.add("0");
            typeTwoList.add("1");
            typeTwoList.add("2");
            typeTwoList.add("3");
            typeTwoList.add("4");
        }
        SelectWindowHelper.showSingleListWindow(getActivity(), data, lineView, button, new SelectWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(String item, int position) {
                if (type == 1) {
                    // The chosen tag is read back by the next request; autoRefresh then reloads
                    // from page 1 with the new filter.
                    button.setTag(typeOneList.get(position));
                } else if (type == 2) {
                    button.setTag(typeTwoList.get(position));
                }
                button.setText(item);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void showTaskList(PageInfo<OATaskInfo> pageInfo) {
        // For example, a refresh replaces the list and sets page to 2. The next load-more requests
        // page 2, appends it and raises page to 3.
        if (loadType == 144) {
            taskListAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            taskListAdapter.addData(pageInfo.getList());
            page++;
        }
        // With a total of 25 and 10 items per page, load-more stays on after 10 and 20 items and
        // turns off at 25.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > taskListAdapter.getItemCount());
    }

    /**
     * Runs on the main thread, so it can start the refresh animation directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(OATaskEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initUI, so the event bus stops calling this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
