/*
 * Shows a project's progress entries in a pull-to-refresh list and opens their details or an add
 * screen. initData builds the adapter and presenter, wires the refresh listeners and starts a
 * refresh. Each listener records in loadType whether it is a refresh or a load-more before asking
 * the presenter for a page. The presenter's results arrive in showProgressList, which replaces or
 * appends data; hideProgress then shows the empty view and ends the matching refresh or load-more
 * animation. A ProjectProgressEvent posted on EventBus triggers the same refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import cdsp.android.glide.GlideHelper
import cdsp.android.ui.base.BaseActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectProgress2Contract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectProgressEvent
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectProgress2Presenter
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.ProgressAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectProgressActivity2 : BaseActivity(), ProjectProgress2Contract.View {
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView

    private lateinit var presenter: ProjectProgress2Presenter
    private lateinit var progressAdapter: ProgressAdapter
    private var page = 1
    private var loadType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_progress2)
    }

    override fun initUI() {
        // Registration here is paired with the unregister in onDestroy, so events reach
        // onRefreshEvent only while the activity is alive.
        EventBus.getDefault().register(this)
        titleText.text = "工程形象进度"
        rightText.text = "添加"
        // Load-more stays off until showProgressList learns from the server total that more
        // entries exist.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        progressAdapter = ProgressAdapter(null)
        recyclerView.adapter = progressAdapter
        presenter = ProjectProgress2Presenter(this, ProjectModel.newInstance())
        addPresenter(presenter)
        // Listeners are attached after the adapter exists, because initListener sets the adapter's
        // click listener.
        initListener()
        // The refresh runs only after the listener is in place, because autoRefresh fires the
        // refresh listener.
        refreshLayout.autoRefresh()
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener({
            // 144 marks a refresh; hideProgress and showProgressList treat any other value,
            // including the initial 0, as load-more.
            loadType = 144
            presenter.getProjectProgressList(UserManager.getInstance().projectId, 1, 10)
        })
        refreshLayout.setOnLoadMoreListener {
            loadType = 128
            // page holds the next page to fetch; for example, a refresh sets it to 2, so the first
            // load-more asks for page 2 and then moves page to 3.
            presenter.getProjectProgressList(UserManager.getInstance().projectId, page, 10)
        }
        progressAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            progressAdapter.getItem(position)?.apply {
                // Entries without a file list pass an empty id list to the detail screen.
                val list: ArrayList<String> = ArrayList(this.fileList?.map { it.fileId } ?: emptyList())
                ProgressDetailActivity.startActivity(this@ProjectProgressActivity2, this.progressExplain, list)
            }
        }
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> AddProgressActivity.startActivity(this)
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // The empty view shows whenever the adapter holds no entries, after refresh and load-more
        // alike.
        llNoData.visibility = if (progressAdapter.data.size > 0) View.GONE else View.VISIBLE
        if (loadType == 144) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun showProgressList(pageInfo: PageInfo<ProgressInfo>) {
        when (loadType) {
            144 -> {
                val headerView = layoutInflater.inflate(R.layout.adapter_progress_header, null)
                val imageView = headerView.findViewById<View>(R.id.imageView) as ImageView
                // Header shows the first image found among the loaded entries
                val fileId = pageInfo.list.find { it.fileList?.isNotEmpty() ?: false }?.fileList?.get(0)?.fileId
                        ?: ""
                GlideHelper.loadImage(this, imageView, HostConfig2.getFileDownUrl(fileId))
                // A refresh replaces the whole list and rebuilds the header from the new first
                // page.
                progressAdapter.setNewData(pageInfo.list)
                progressAdapter.setHeaderView(headerView)
                page = 2
            }
            else -> {
                progressAdapter.addData(pageInfo.list)
                page++
            }
        }
        // Load-more stays enabled only while the server total exceeds the adapter's entry count.
        refreshLayout.setEnableLoadMore(pageInfo.total > progressAdapter.data.size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ProjectProgressEvent): Boolean {
        // Runs on the main thread, so the refresh can touch the views directly.
        return refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
