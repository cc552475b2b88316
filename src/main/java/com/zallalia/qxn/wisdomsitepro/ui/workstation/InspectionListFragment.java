package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.DeleteMessageContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionMessageContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReadMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageDotEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.ViewInspectionEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionMessageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.DeleteMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReadMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.InspectionListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.InspectionMessageListAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.H5Helper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 最新消息列表
 */
public class InspectionListFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        InspectionMessageContract.View, DeleteMessageContract.View, ReadMessageContract.View {

    /**
     * A result with this request code and RESULT_OK triggers a full reload from page 1.
     */
    private static final int REQUEST_VIEW_DETAIL = 96;
    private InspectionListAdapter inspectionListAdapter;
    private InspectionMessageListAdapter inspectionMessageListAdapter;
    private InspectionMessagePresenter inspectionMessagePresenter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private ReadMessagePresenter readMessagePresenter;
    /**
     * Row index captured when delete is confirmed; showDeleteMessage removes the row at this
     * index.
     */
    private int deletePosition = -1;
    /**
     * 144 marks a refresh and 128 a load-more. Any value other than 144 is handled as load-more
     * when appending data and stopping the indicator.
     */
    private int loadType;
    /**
     * Next page to request. It is set to 2 after a refresh and goes up by one after each appended
     * page.
     */
    private int pageNum;

    RecyclerView recyclerView;
    TextView tvNoData;
    FrameLayout llNoData;
    SmartRefreshLayout refreshLayout;
    private String appType;

    /**
     * The type is kept in the arguments and read back in initData, where it is passed to every
     * list request.
     */
    public static InspectionListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("appType", type);
        InspectionListFragment fragment = new InspectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view_list, container, false);
    }

    @Override
    protected void initUI() {
        // Load-more stays off until showMessageList finds the server total larger than the rows
        // shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        inspectionListAdapter = new InspectionListAdapter(new ArrayList());
        inspectionMessageListAdapter = new InspectionMessageListAdapter(null);
        recyclerView.setAdapter(inspectionMessageListAdapter);
    }

    @Override
    protected void initData() {
        inspectionMessagePresenter = new InspectionMessagePresenter(this, InspectionModel
                .newInstance());
        deleteMessagePresenter = new DeleteMessagePresenter(this, ApplicationModel.newInstance());
        readMessagePresenter = new ReadMessagePresenter(this, InspectionModel.newInstance());
        addPresenter(readMessagePresenter);
        addPresenter(deleteMessagePresenter);
        addPresenter(inspectionMessagePresenter);
        if (getArguments() != null) {
            appType = getArguments().getString("appType");
        }
        // EventBus throws if the same subscriber registers twice, so this guard lets initData run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setListener();
        // Fires onRefresh through the listener set in initUI, so appType must already be read
        // above.
        refreshLayout.autoRefresh();
    }

    private void setListener() {
        inspectionMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionMessageInfo item = inspectionMessageListAdapter.getItem(position);
                if (item != null) {
                    // The row is marked read locally without waiting for the server. The dot is
                    // recomputed in showReadMessage once the request succeeds.
                    if (item.getIsRead() == 0) {
                        readMessagePresenter.readMessage(UserManager.getInstance().getProjectId(),
                                item.getId(), item.getRelId());
                        item.setIsRead(1);
                        inspectionMessageListAdapter.notifyItemChanged(position);
                    }
                    // When isDel is 0, the "content deleted" tip is shown. Any other value opens
                    // the H5 detail page.
                    if (item.getIsDel() == 0) {
                        showTipDialog();
                    } else {
                        H5Helper.toInspectionDetail(getActivity(), item.getCheckInfo(), appType);
                    }
                }
            }
        });
        inspectionMessageListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionMessageInfo item = inspectionMessageListAdapter.getItem(position);
                showDeleteDialog(position, item);
                return true;
            }
        });
    }

    /**
     * The position is captured at long-press time. It is copied to deletePosition only when the
     * delete button is tapped.
     */
    private void showDeleteDialog(final int position, final InspectionMessageInfo info) {
        final WisdomDialog wisdomDialog = new WisdomDialog(getActivity());
        @SuppressLint("InflateParams")
        View deleteDialog = LayoutInflater.from(getActivity()).inflate(R.layout
                .dialog_mobile_law_delete, null);
        deleteDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request, so a failed delete leaves the row in place
                // with no dialog.
                wisdomDialog.dismiss();
                deletePosition = position;
                deleteMessagePresenter.deleteMessage(UserManager.getInstance().getProjectId(),
                        info.getId(), info.getRelId());
            }
        });
        // Full width, wrap-content height, centered, with the background dimmed to 0.4.
        wisdomDialog.config(deleteDialog, Gravity.CENTER, WisdomDialog.AnimType.CENTER,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .setDimAmount(0.4f).show();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last loaded one, 10 rows per page.
        loadType = 128;
        inspectionMessagePresenter.getInspectionMessage(appType, UserManager.getInstance()
                .getProjectId(), pageNum, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 with 10 rows, whatever pageNum holds.
        loadType = 144;
        inspectionMessagePresenter.getInspectionMessage(appType, UserManager.getInstance()
                .getProjectId(), 1, 10);
    }

    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Runs after every request finishes. The empty view shows only when the list has zero
        // rows.
        llNoData.setVisibility(recyclerView.getAdapter()
                .getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Stops only the indicator that matches the request in flight.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIEW_DETAIL) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread because it drives the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewInspectionEvent(ViewInspectionEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event reaches a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showMessageList(PageInfo<InspectionMessageInfo> listPageInfo) {
        // A refresh replaces the rows and sets the next page to 2. A load-more appends and
        // advances, e.g. page 2 loaded, then pageNum becomes 3.
        if (loadType == 144) {
            inspectionMessageListAdapter.setNewData(listPageInfo.getList());
            pageNum = 2;
        } else {
            inspectionMessageListAdapter.addData(listPageInfo.getList());
            ++pageNum;
        }
        // Example: with a total of 25 and 20 rows shown, load-more stays on; at 25 rows it turns
        // off.
        refreshLayout.setEnableLoadMore(listPageInfo.getTotal() > inspectionMessageListAdapter
                .getItemCount());
        handleUnreadMessage();
    }

    @Override
    public void showDeleteMessage() {
        // Assumes the list has not been reloaded since the long press. Otherwise the index may
        // point at a different row.
        inspectionMessageListAdapter.getData()
                .remove(deletePosition);
        inspectionMessageListAdapter.notifyItemRemoved(deletePosition);
        handleUnreadMessage();
    }

    @Override
    public void showReadMessage() {
        handleUnreadMessage();
    }

    private void showTipDialog() {
        new AlertDialog.Builder(getContext()).setTitle("温馨提示")
                .setMessage("该内容已删除，无法查看")
                .setNegativeButton("确定", null)
                .create()
                .show();
    }

    /**
     * Walks rows in order. Each read row posts a false dot, and the first unread row posts a true
     * dot and stops. Example: read, read, unread posts false, false, true. An empty list posts
     * nothing. Channel 0 is used for appType "2", channel 1 otherwise.
     */
    private void handleUnreadMessage() {
        for (InspectionMessageInfo inspectionMessageInfo : inspectionMessageListAdapter.getData()) {
            if (inspectionMessageInfo.getIsRead() == 0) {
                if (appType.equals("2")) {
                    EventBus.getDefault()
                            .post(new MessageDotEvent(0, true));
                } else {
                    EventBus.getDefault()
                            .post(new MessageDotEvent(1, true));
                }
                return;
            } else {
                if (appType.equals("2")) {
                    EventBus.getDefault()
                            .post(new MessageDotEvent(0, false));
                } else {
                    EventBus.getDefault()
                            .post(new MessageDotEvent(1, false));
                }
            }
        }
    }
}
