/*
 * Shows the project's members, either all of them or only those of the department passed in the
 * intent, as a list that is paged and filtered by a search keyword. A refresh, started on launch,
 * on every change of the search text or by pulling down, asks for page 1 and sets refreshing.
 * Loading more asks for the stored page number. showMemberList replaces or appends rows according
 * to refreshing and moves the page counter. hideProgress ends whichever gesture is running and
 * toggles the empty view. The side letter bar jumps only within rows that are already loaded.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ContactsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ContactsPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.DepartmentMemberAdapter;
import com.zallalia.qxn.wisdomsitepro.view.SideLetterBar;

import java.util.List;

/**
 * 通讯录成员列表：all members, or those of one department (extra deptId); searchable by name,
 * paged by pull-up. The letter bar jumps to the first loaded member whose name starts with that
 * letter. A member opens MemberInfoActivity.
 */
public class ContactListActivity extends BaseActivity implements ContactsContract.View {

    /**
     * Rows requested per page; loading more stays enabled while the server total is larger than
     * the number of rows loaded.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView mRecyclerView;
    SideLetterBar mSideLetterBar;
    ProgressBar mProgressBar;
    TextView mOverlay;
    EditText mSearchBox;
    ImageView mClearBtn;
    FrameLayout llNoData;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;

    private DepartmentMemberAdapter adapter;
    private ContactsPresenter contactsPresenter;
    private String deptId;
    /**
     * Set by the listener that starts a request and read by both callbacks to choose replace or
     * append and which indicator to finish; a refresh and a load-more in flight together share
     * this one flag.
     */
    private boolean refreshing;
    /**
     * Next page that a load-more asks for; it is reset to 2 after each refresh.
     */
    private int page = 1;

    public static void startActivity(Context context, String deptId, String deptName) {
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
    }

    @Override
    protected void initUI() {
        // A null deptId, as sent by the fragment's all-contacts entry, is passed to the presenter
        // as it is; an empty department name falls back to the 通讯录 title.
        deptId = getIntent().getStringExtra("deptId");
        String deptName = getIntent().getStringExtra("deptName");
        tvTitle.setText(TextUtils.isEmpty(deptName) ? "通讯录" : deptName);
        mProgressBar.setVisibility(View.GONE);
        mOverlay.setVisibility(View.GONE);
        mClearBtn.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        // Loading more stays off until the first response shows that the server holds more rows
        // than were loaded.
        refreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter = new DepartmentMemberAdapter(R.layout.item_department_member, null));
        mSideLetterBar.setOverlay(mOverlay);
        mSideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                scrollToLetter(letter);
            }
        });
        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change of the text starts a page-1 refresh with the trimmed keyword, and
                // so does the clear button, because setting the text to "" fires this watcher.
                mClearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                refreshLayout.autoRefresh();
            }
        });
        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchBox.setText("");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                QueryMemberInfo member = adapter.getItem(position);
                if (member != null) {
                    MemberInfoActivity.startActivity(ContactListActivity.this, member.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(contactsPresenter = new ContactsPresenter(this, ContactsModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh always asks for page 1, whatever the page counter holds.
                refreshing = true;
                contactsPresenter.getMemberList(UserManager.getInstance().getProjectId(), deptId, keyword(), 1, PAGE_SIZE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshing = false;
                contactsPresenter.getMemberList(UserManager.getInstance().getProjectId(), deptId, keyword(), page, PAGE_SIZE);
            }
        });
        refreshLayout.autoRefresh();
    }

    private String keyword() {
        return mSearchBox.getText().toString().trim();
    }

    /**
     * "#" goes to the top; a letter goes to the first member whose name starts with it (either
     * case). Nothing happens when no loaded name does.
     */
    private void scrollToLetter(String letter) {
        if ("#".equals(letter)) {
            mRecyclerView.scrollToPosition(0);
            return;
        }
        List<QueryMemberInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Only the name is upper-cased; for example, "zhang" becomes "ZHANG" and matches "Z".
            // The match is placed at the top of the list at offset 0, and pages not yet loaded are
            // not searched.
            if (data.get(i).getName().toUpperCase().startsWith(letter)) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showMemberList(PageInfo<QueryMemberInfo> pageInfo) {
        // A null page changes neither the rows, nor the page counter, nor the load-more state.
        if (pageInfo == null) {
            return;
        }
        // Example: a refresh returns 20 of 45 rows, so page becomes 2 and loading more is enabled;
        // the next load brings 40 rows and page 3; the last brings 45 rows and loading more turns
        // off.
        if (refreshing) {
            adapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            adapter.addData(pageInfo.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > adapter.getItemCount());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view depends only on whether any rows are loaded after the request, so a
        // search with no match shows it.
        llNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDeptList(List<DeptEntity.Dept> list) {
    }

    @Override
    public void showAddDeptSuccess() {
    }

    @Override
    public void showAddMemberSuccess() {
    }

    @Override
    public void showMemberDetail(MemberInfo info) {
    }
}
