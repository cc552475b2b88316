/*
 * Shows the current project's notice messages in a paged list with pull-to-refresh and load-more.
 * Three presenters back it: one fetches pages of ten, one marks a message read, one deletes a
 * message. initData registers on the EventBus, creates the presenters, attaches the adapter and
 * starts an automatic refresh. The refresh and load-more listeners set loadType before each
 * request. showNoticeMessageList reads it to replace or append items, and hideProgress reads it to
 * finish the matching indicator. After each list load, read or delete, the unread state of the
 * whole list is posted as a MessageDotEvent, and incoming refresh and withdraw events start a new
 * refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.NoticeListContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.DeleteMessageContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReadMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageDotEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeRefreshEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeWithdrawEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.NoticeMessageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.GetNoticeListPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.DeleteMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReadMessagePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.NoticeMessageAdapter;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知公告
 */
public class NoticeFragment extends BaseFragment implements NoticeListContract.View, DeleteMessageContract.View, ReadMessageContract.View {

    /**
     * Next page to request on load-more: a refresh sets it to 2 and each append adds one, so after
     * a refresh, load-more asks for page 2 and leaves page at 3.
     */
    private int page = 1;
    // 加载状态 刷新、加载更多
    private int loadType;
    // 删除位置
    private int deletePosition = -1;

    /**
     * These three views are assigned by NoticeFragment_ViewBinding and are used from initUI
     * onward.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ViewGroup llNoData;

    private GetNoticeListPresenter getNoticeListPresenter;
    private NoticeMessageAdapter noticeAdapter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private  ReadMessagePresenter readMessagePresenter;

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    /**
     * Load-more stays off until a response shows that the server holds more items than the
     * adapter.
     */
    @Override
    protected void initUI() {
        //设置不可上拉加载
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getNoticeListPresenter = new GetNoticeListPresenter(this, OAModel.newInstance());
        deleteMessagePresenter = new DeleteMessagePresenter(this, ApplicationModel.newInstance());
        readMessagePresenter = new ReadMessagePresenter(this, InspectionModel.newInstance());
        addPresenter(readMessagePresenter);
        addPresenter(deleteMessagePresenter);
        addPresenter(getNoticeListPresenter);

        // The adapter starts with no data and is kept in noticeAdapter for the listeners and
        // presenter callbacks.
        recyclerView.setAdapter(noticeAdapter = new NoticeMessageAdapter(null));

        initListener();
        // autoRefresh fires the onRefresh listener, so initListener must run before it for the
        // first page to load.
        refreshLayout.autoRefresh();

    }

    private void initListener() {
        noticeAdapter.bindToRecyclerView(recyclerView);

        //刷新通知公告
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with 10 items, whatever page holds.
                loadType = 144;
                getNoticeListPresenter.getNoticeMessageList(UserManager.getInstance().getProjectId(), 1, 10);
            }
        });

        //加载更多通知公告
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Load-more asks for the stored page; any loadType other than 144 is handled as an
                // append.
                getNoticeListPresenter.getNoticeMessageList(UserManager.getInstance().getProjectId(), page, 10);
            }
        });
        //item点击
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeMessageInfo itemInfo = noticeAdapter.getItem(position);
                // BaseQuickAdapter returns null for a position outside its data, so such a click
                // is ignored.
                if (itemInfo == null) {
                    return;
                }
                //更新已读状态
                if (itemInfo.getIsRead() == 0) {
                    readMessagePresenter.readMessage(UserManager.getInstance().getProjectId(), itemInfo.getId(), itemInfo.getRelId());
                    itemInfo.setIsRead(1);
                    noticeAdapter.notifyItemChanged(position);
                }
                // An isDel of 0 shows the deleted-content tip and stops there; any other value
                // opens NoticeDetailActivity with the item's relId.
                if (itemInfo.getIsDel() == 0) {
                    showTipDialog();
                    return;
                }
                //跳转详情
                NoticeDetailActivity.startActivity(getContext(), itemInfo.getRelId());
            }
        });
        //设置通知条目的长按监听
        noticeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeMessageInfo itemInfo = noticeAdapter.getItem(position);
                showDeleteDialog(position, itemInfo);
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }


    @Override
    public void showNoticeList(PageInfo<NoticeInfo> body) {
    }

    @Override
    public void showNoticeMessageList(PageInfo<NoticeMessageInfo> body) {
        // For example, with a total of 25, a refresh holds 10 items and load-more stays on; after
        // two appends the count reaches 25 and load-more is switched off.
        if (loadType == 144) {
            noticeAdapter.setNewData(body.getList());
            page = 2;
        } else {
            noticeAdapter.addData(body.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(body.getTotal() <= noticeAdapter.getItemCount() ? false : true);

        //处理未读信息
        handleUnreadMessage();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state container shows only when the adapter holds no items.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Finishes whichever indicator matches the request that just ended.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //通知公告刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoticeRefreshEvent event) {
        refreshLayout.autoRefresh();
    }

    //通知公告撤回刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeWithdrawEvent(NoticeWithdrawEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the position in deletePosition because showDeleteMessage receives no position; only
     * the latest delete request is remembered.
     */
    private void showDeleteDialog(final int position, final NoticeMessageInfo itemInfo) {
        final WisdomDialog dialog = new WisdomDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mobile_law_delete, null);
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // 删除消息
                deletePosition = position;
                deleteMessagePresenter.deleteMessage(UserManager.getInstance().getProjectId(),
                        itemInfo.getId(), itemInfo.getRelId());
            }
        });
        // The dialog is centered, full width, wraps its content height and dims the screen behind
        // it by 0.4.
        dialog.config(view, Gravity.CENTER, WisdomDialog.AnimType.CENTER,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true)
                .setDimAmount(0.4F).show();
    }

    /**
     * Posts true as soon as any unread item is found, and false only when none remain; each post
     * uses 2 as the first argument.
     */
    private void handleUnreadMessage() {
        for (NoticeMessageInfo d : noticeAdapter.getData()) {
            if (d.getIsRead() == 0) {
                EventBus.getDefault().post(new MessageDotEvent(2, true));
                return;
            }
        }
        EventBus.getDefault().post(new MessageDotEvent(2, false));
    }

    //删除通知成功后
    @Override
    public void showDeleteMessage() {
        // Removes the item at the remembered index, then tells the adapter so the row is removed
        // from the list.
        noticeAdapter.getData().remove(deletePosition);
        noticeAdapter.notifyItemRemoved(deletePosition);

        //处理未读信息
        handleUnreadMessage();
    }

    //打开通知后
    @Override
    public void showReadMessage() {
        //处理未读信息
        handleUnreadMessage();
    }

   //公告被删除提示
    private void showTipDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("温馨提示")
                .setMessage("该内容已删除，无法查看")
                .setNegativeButton("确定", null)
                .create()
                .show();
    }
}
