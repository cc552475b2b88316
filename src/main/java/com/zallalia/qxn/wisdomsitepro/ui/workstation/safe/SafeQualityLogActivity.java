/*
 * Lists safety or quality logs for the current project, ten per page, filtered by the text in the
 * search box. The type extra picks the title and is passed to every request and to the detail and
 * add screens, so one class serves both log kinds. Refresh and load more go through
 * SafeQualityLogPresenter. loadType and page tell showLogList whether to replace or append rows,
 * and tell hideProgress which animation to end. Adding a log opens AddSafeQualityLogActivity for a
 * result, and a RESULT_OK answer reloads the list from page one.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeQualityLogContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeQualityLogInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeQualityLogPresenter;
import com.zallalia.qxn.wisdomsitepro.view.ClearEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 安全日志 / 质量日志 list, searchable by keyword; "新增" adds a log and the list reloads after it.
 */
public class SafeQualityLogActivity extends BaseActivity implements SafeQualityLogContract.View {

    /**
     * Values of the type extra. This screen and SafeQualityLogDetailActivity test only for
     * TYPE_QUALITY, so any other value is shown as a safety log.
     */
    public static final int TYPE_SAFE = 1;
    public static final int TYPE_QUALITY = 2;

    /**
     * Request code for the add screen; onActivityResult reloads only for this code.
     */
    private static final int ADD_CODE = 100;

    TextView titleText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    ClearEditTextView searchEdit;
    TextView rightText;

    private SafeQualityLogPresenter logPresenter;
    private LogAdapter logAdapter;
    private int type;
    /**
     * 144 marks a refresh and 128 a load more; showLogList and hideProgress branch on it.
     */
    private int loadType;
    /**
     * Page for the next load more: 2 after a refresh, then one more after each appended page.
     */
    private int page;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SafeQualityLogActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_quality_log);
    }

    @Override
    protected void initUI() {
        // A missing extra falls back to TYPE_SAFE.
        type = getIntent().getIntExtra("type", TYPE_SAFE);
        titleText.setText(type == TYPE_QUALITY ? "质量日志" : "安全日志");
        rightText.setText("新增");
        searchEdit.setHint("搜索施工部位、施工动态");
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The search key does not query directly; it starts a refresh, whose listener reads the
        // keyword and requests page 1.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(logAdapter = new LogAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(logPresenter = new SafeQualityLogPresenter(this, SafeModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // The keyword is read and trimmed on each request, so a search box holding only
                // spaces sends an empty keyword.
                logPresenter.getLogList(type, UserManager.getInstance().getProjectId(),
                        searchEdit.getText().toString().trim(), 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Load more sends the box's current text, trimmed the same way as on a refresh.
                logPresenter.getLogList(type, UserManager.getInstance().getProjectId(),
                        searchEdit.getText().toString().trim(), page, 10);
            }
        });
        logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, which the guard skips.
                SafeQualityLogInfo info = logAdapter.getItem(position);
                if (info != null) {
                    // Passes type along so the detail screen shows the matching title and labels.
                    SafeQualityLogDetailActivity.startActivity(SafeQualityLogActivity.this, type, info.id);
                }
            }
        });
        // Set after the listeners, because autoRefresh runs the refresh listener for the first
        // load.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // The add screen gets the same type, so a log added from the quality list is a
                // quality log.
                AddSafeQualityLogActivity.startActivityForResult(this, type, ADD_CODE);
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty view whenever the adapter holds no rows after a request finishes.
        noDataLayout.setVisibility(logAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLogList(PageInfo<SafeQualityLogInfo> pageInfo) {
        if (loadType == 144) {
            logAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            logAdapter.addData(pageInfo.getList());
            page++;
        }
        // Example: with a total of 12 and 10 rows after a refresh, load more stays on. The next
        // page brings 2 rows, 12 is no longer above 12, and load more turns off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > logAdapter.getItemCount());
    }

    @Override
    public void showLogDetail(SafeQualityLogInfo info) {
    }

    @Override
    public void showAddSuccess() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen, or any result other than RESULT_OK, leaves the list as it is.
        if (requestCode == ADD_CODE && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Fills the shared record row. The site is the title, weather goes in the status slot,
     * construction progress is the content, and the date plus recorder go in the time slot.
     */
    private static class LogAdapter extends BaseQuickAdapter<SafeQualityLogInfo, BaseViewHolder> {

        LogAdapter(List<SafeQualityLogInfo> data) {
            super(R.layout.adapter_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SafeQualityLogInfo item) {
            // Each value passes through CheckListAdapter.text, and four spaces separate the log
            // date from the "记录人：" label and the recorder's name.
            helper.setText(R.id.tv_title, "施工部位：" + CheckListAdapter.text(item.constructionSite))
                    .setText(R.id.tv_status, CheckListAdapter.text(item.weather))
                    .setText(R.id.tv_content, CheckListAdapter.text(item.constructionDynamic))
                    .setText(R.id.tv_time, CheckListAdapter.text(item.logDate) + "    记录人："
                            + CheckListAdapter.text(item.createUserName));
        }
    }
}
