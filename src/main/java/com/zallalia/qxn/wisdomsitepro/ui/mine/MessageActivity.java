/*
 * Shows the system message list in a RecyclerView, using list, paging and refresh state inherited
 * from BaseListActivity. refresh always asks MessagePresenter for page 1, and loadMore asks for
 * pageNum. showMessageList then either replaces the list or appends to it, depending on loadType,
 * advances pageNum and enables load-more only while fewer items are shown than the server total.
 * Tapping an item's delete view records its position and requests deletion. showDeleteMessage
 * later removes the item at that recorded position.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cdsp.android.http.ResponseData;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.MessageContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MessageInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.MessagePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.mine.adapter.MessageAdapter;

/**
 * 消息
 */
public class MessageActivity extends BaseListActivity implements MessageContract.View {
    private MessagePresenter presenter;
    /**
     * The adapter is also the source of item ids for deletion and of the item count used for
     * paging.
     */
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("系统消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener(this);
        super.initUI();
    }

    @Override
    protected void initData() {
        presenter = new MessagePresenter(this, PersonalModel.newInstance());
        addPresenter(presenter);
        super.initData();
    }

    @Override
    protected void refresh() {
        // A refresh always starts again from the first page.
        presenter.getMessageList(1);
    }

    @Override
    protected void loadMore() {
        // pageNum is the next page to fetch, and showMessageList advances it.
        presenter.getMessageList(pageNum);
    }

    @Override
    public void showDeleteMessage(ResponseData data) {
        showError("删除成功");
        // Removes the item at selectPosition, which must still point at the item whose deletion
        // was requested.
        mAdapter.removeData(mAdapter.getItem(selectPosition));
    }

    @Override
    public void showMessageList(PageInfo<MessageInfo> pageInfo) {
        // 144: refresh
        if (loadType == 144) {
            mAdapter.loadData(pageInfo.getList());
            recyclerView.scrollToPosition(0);
            // After page 1 is loaded, the next page to load is 2. For example, a refresh sets
            // pageNum to 2, a load-more then fetches page 2, and pageNum becomes 3.
            pageNum = 2;
        } else {
            pageNum++;
            mAdapter.insertData(mAdapter.getItemCount(), pageInfo.getList());
        }
        // With a total of 25 and 20 items shown, load-more stays on; once 25 are shown it is
        // turned off.
        if (pageInfo.getTotal() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        int id = view.getId();
        // Only the delete view inside an item is handled; other item clicks do nothing.
        if (id == R.id.tv_delete) {
            selectPosition = position;
            presenter.deleteMessage(mAdapter.getItem(selectPosition).getId());
        }
    }
}
