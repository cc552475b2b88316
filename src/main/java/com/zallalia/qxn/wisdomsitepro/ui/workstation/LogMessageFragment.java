/*
 * Shows a paged list of log messages for the current project, with a type filter, and lets the
 * user open, mark read and delete entries. Pull-to-refresh and load-more both call
 * LogMessagePresenter, which answers through showLogMessage. The loadType field records which kind
 * of request is in flight, so showLogMessage and hideProgress know whether to replace or append
 * rows and which spinner to stop. Taps go through ReadMessagePresenter and long presses through
 * DeleteMessagePresenter. Each data change re-checks unread rows and posts a dot event over
 * EventBus, and an incoming LogMessageEvent forces a fresh refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.DeleteMessageContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LogMessageContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReadMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.LogMessageEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageDotEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LogMessageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.DeleteMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.LogMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReadMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.LogMessageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeQualityLogDetailActivity;
import com.zallalia.qxn.wisdomsitepro.utils.ItemSingleCheckAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 日志信息
 */
public class LogMessageFragment extends BaseFragment implements
        LogMessageContract.View, DeleteMessageContract.View, ReadMessageContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    ViewGroup llNoData;
    @BindView(R.id.tv_filter)
    TextView filterText;

    private LogMessagePresenter logMessagePresenter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private ReadMessagePresenter readMessagePresenter;
    private LogMessageAdapter logMessageAdapter;
    /**
     * Next page to ask for on load-more. A refresh always asks for page 1 and sets this to 2 on
     * success, and each load-more success adds one: after a refresh it is 2, after one load-more
     * it is 3.
     */
    private int page = 1;
    /**
     * Filter labels in the order that showFilterWindow maps by index to logType values; the first
     * entry starts out checked.
     */
    private List<ItemSingleCheckAdapter.SingleItemInfo> filterItems = new ArrayList<>();

    /**
     * An empty string means no type filter; it is sent with every getLogMessage call, so changing
     * it only takes effect on the next request.
     */
    private String logType = "";
    /**
     * 144 marks a refresh and any other value a load-more; it is set before each request and read
     * when the result and the progress callback arrive.
     */
    private int loadType;
    /**
     * Adapter position of the row whose delete the user confirmed; showDeleteMessage removes
     * exactly this index.
     */
    private int deletePosition = -1;

    public static LogMessageFragment newInstance() {
        LogMessageFragment fragment = new LogMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_message, container, false);
    }

    @Override
    protected void initUI() {
        // Load-more stays off until showLogMessage learns that the server holds more rows than are
        // shown.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initUI from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        logMessagePresenter = new LogMessagePresenter(this, ApplicationModel.newInstance());
        deleteMessagePresenter = new DeleteMessagePresenter(this, ApplicationModel.newInstance());
        readMessagePresenter = new ReadMessagePresenter(this, InspectionModel.newInstance());
        addPresenter(readMessagePresenter);
        addPresenter(deleteMessagePresenter);
        addPresenter(logMessagePresenter);

        filterItems.add(new ItemSingleCheckAdapter.SingleItemInfo(true, "全部"));
        filterItems.add(new ItemSingleCheckAdapter.SingleItemInfo("施工日志"));
        filterItems.add(new ItemSingleCheckAdapter.SingleItemInfo("安全日志"));
        filterItems.add(new ItemSingleCheckAdapter.SingleItemInfo("质量日志"));

        // The adapter starts empty; rows arrive only through showLogMessage.
        recyclerView.setAdapter(logMessageAdapter = new LogMessageAdapter(null));

        // Listeners must be in place before autoRefresh, because autoRefresh fires the refresh
        // listener that issues the first request.
        initListener();
        refreshLayout.autoRefresh();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with page size 10, whatever page currently
                // holds.
                loadType = 144;
                logMessagePresenter.getLogMessage(UserManager.getInstance().getProjectId(), logType, 1, 10);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadType = 128;
                // Load-more asks for the page that follows the rows already shown, using the same
                // size of 10.
                logMessagePresenter.getLogMessage(UserManager.getInstance().getProjectId(), logType, page, 10);
            }
        });

        logMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogMessageInfo item = logMessageAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                // The row is marked read and redrawn at once, without waiting for the server reply
                // in showReadMessage.
                if (item.getIsRead() == 0) {
                    readMessagePresenter.readMessage(UserManager.getInstance().getProjectId(), item.getId(), item.getRelId());
                    item.setIsRead(1);
                    logMessageAdapter.notifyItemChanged(position);
                }

                // When isDel is 0, the tip dialog is shown and no detail screen opens; the read
                // marking above has already run by then.
                if (item.getIsDel() == 0) {
                    showTipDialog();
                    return;
                }

                // relType selects the detail screen: 1 opens the safety variant and 2 the quality
                // variant of the same activity. Any other type opens nothing.
                String relType = item.getRelType();
                if (relType.equals("construction_log")) {
                    ConstructLogDetailActivity.startActivity(getContext(), item.getRelId());
                } else if (relType.equals("security_log")) {
                    SafeQualityLogDetailActivity.startActivity(getContext(), 1, item.getRelId());
                } else if (relType.equals("quality_log")) {
                    SafeQualityLogDetailActivity.startActivity(getContext(), 2, item.getRelId());
                }
            }
        });

        logMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                LogMessageInfo item = logMessageAdapter.getItem(position);
                showDeleteDialog(position, item);
                // Returning true consumes the long press, so the ordinary click handler does not
                // also run.
                return true;
            }
        });
    }

    private void showDeleteDialog(final int position, final LogMessageInfo info) {
        final WisdomDialog dialog = new WisdomDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mobile_law_delete, null);
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The position is stored only after the user confirms, so cancelling the dialog
                // leaves any earlier value unused.
                deletePosition = position;
                deleteMessagePresenter.deleteMessage(UserManager.getInstance().getProjectId(),
                        info.getId(), info.getRelId());
            }
        });
        dialog.config(view, Gravity.CENTER, WisdomDialog.AnimType.CENTER,
                -1, -2, true).setDimAmount(0.4f).show();
    }

    @OnClick(R.id.tv_filter)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_filter) {
            showFilterWindow();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // After any request finishes, the empty-state view shows when the adapter holds zero rows
        // and hides otherwise.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Stops the spinner that matches the request type; a load-more finish on a refresh would
        // leave the refresh header spinning.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showFilterWindow() {
        SelectWindowHelper.showSingleCheckWindow(getContext(),
                filterItems, filterText, null, new SelectWindowHelper.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String text, int position) {
                        // Positions follow filterItems order, and the type strings match the
                        // relType values checked in the item click handler.
                        switch (position) {
                            case 0:
                                logType = "";
                                break;
                            case 1:
                                logType = "construction_log";
                                break;
                            case 2:
                                logType = "security_log";
                                break;
                            case 3:
                                logType = "quality_log";
                                break;
                            default:
                                break;
                        }
                        // Reloads from page 1 so the list shows only the newly chosen type.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void showLogMessage(PageInfo<LogMessageInfo> info) {
        // A refresh replaces all rows and points page at 2. A load-more appends rows and moves
        // page on by one.
        if (loadType == 144) {
            logMessageAdapter.setNewData(info.getList());
            page = 2;
        } else {
            logMessageAdapter.addData(info.getList());
            page++;
        }
        // Load-more stays enabled while the server total exceeds the rows held. With a total of
        // 25, it is on after the first 10 and after 20, and off once all 25 are loaded.
        refreshLayout.setEnableLoadMore(info.getTotal() > logMessageAdapter.getItemCount());
        handleUnreadMessage();
    }

    @Override
    public void showDeleteMessage() {
        // Removes the row from the backing list and animates only that row away.
        logMessageAdapter.getData().remove(deletePosition);
        logMessageAdapter.notifyItemRemoved(deletePosition);
        handleUnreadMessage();
    }

    @Override
    public void showReadMessage() {
        handleUnreadMessage();
    }

    private void showTipDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("温馨提示")
                .setMessage("该内容已删除，无法查看")
                .setNegativeButton("确定", null)
                .create()
                .show();
    }

    /**
     * Posts MessageDotEvent(3, true) as soon as it finds one unread row, or false when none are
     * unread. Only rows already loaded are checked, so unread rows on later pages do not count.
     */
    private void handleUnreadMessage() {
        for (LogMessageInfo info : logMessageAdapter.getData()) {
            if (info.getIsRead() == 0) {
                EventBus.getDefault().post(new MessageDotEvent(3, true));
                return;
            }
        }
        EventBus.getDefault().post(new MessageDotEvent(3, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogMessageEvent(LogMessageEvent event) {
        // Runs on the main thread because it drives the refresh layout; another screen posts this
        // event to make the list reload from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters to match the registration made in initUI, so events stop reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
