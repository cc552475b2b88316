/*
 * Shows a paged, searchable list of visitor records for one unit id and opens AddMemberActivity to
 * add or edit them. Each reload goes through refreshLayout: the refresh or load-more listener sets
 * loadType and asks the presenter for a page. showVisitorList then replaces or appends rows and
 * updates page. hideProgress closes the matching animation and toggles the empty view. The fields
 * loadType, page and name are shared between these listeners and callbacks, and an AddMemberEvent,
 * received while registered on EventBus, triggers a fresh reload.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.glide.GlideHelper
import cdsp.android.ui.base.BaseActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.SeeUnitContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.event.AddMemberEvent
import com.zallalia.qxn.wisdomsitepro.data.kanban.SeeUnitInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.VisitorInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SeeUnitPresenter
import com.zallalia.qxn.wisdomsitepro.utils.CommonSearchUtil
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe:部门和成员
 * Use:新增人员，模糊搜索部门人员，下拉刷新，上拉加载
 */
class DepartmentMemberActivity : BaseActivity(), SeeUnitContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.tv_info)
    lateinit var infoText: TextView
    @BindView(R.id.rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.srl_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup

    private lateinit var seeUnitPresenter: SeeUnitPresenter
    private lateinit var adapter: DepartmentMemberAdapter

    private lateinit var id: String
    // 144: refresh, 128: load more
    private var loadType: Int = 0
    /**
     * Next page that load-more will request; refresh always fetches page 1, so a refresh resets
     * this to 2.
     */
    private var page = 1
    /**
     * Search keyword sent with every request; it is set by the search callbacks below and cleared
     * on reset.
     */
    private var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_department_member)
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        titleText.text = "部门和成员"
        rightText.text = "新增人员"
        recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.shape_weather_detail_log_divider
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Load-more stays off until showVisitorList finds that the server total exceeds the rows
        // shown.
        refreshLayout.setEnableLoadMore(false)
        val commonSearchUtil = CommonSearchUtil(this, "输入名字搜索")
        commonSearchUtil.setSearchListener(object : CommonSearchUtil.OnSearchListener {
            override fun onSearchReset() {
                name = ""
                // autoRefresh fires the refresh listener, so a changed keyword always reloads from
                // page 1.
                refreshLayout.autoRefresh()
            }

            override fun onSearch(keyword: String) {
                name = keyword
                refreshLayout.autoRefresh()

            }

        })

    }

    override fun initData() {
        seeUnitPresenter = SeeUnitPresenter(this, ContactsModel.newInstance())
        addPresenter(seeUnitPresenter)
        // Throws if the activity was started without an "id" extra; the companion starter always
        // puts one.
        id = intent.getStringExtra("id")!!
        adapter = DepartmentMemberAdapter(data = null)
        recyclerView.adapter = adapter
        initListener()
        // Runs after initListener so the refresh listener and adapter are already in place when
        // the first load fires.
        refreshLayout.autoRefresh()
        val spanUtils = SpanUtils()
        val info = UserManager.getInstance()
        infoText.text = spanUtils
            .append("【" + info.projectName + "】")
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_blue))
            .append("其他")
            .create()

    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener {
            loadType = 144
            // A refresh ignores the page field and always asks for page 1 with 10 rows.
            seeUnitPresenter.getVisitorList(id, UserManager.getInstance().projectId, name, 1, 10)
        }
        refreshLayout.setOnLoadMoreListener {
            loadType = 128
            seeUnitPresenter.getVisitorList(
                id,
                UserManager.getInstance().projectId,
                name,
                page,
                10
            )
        }
        adapter.setOnItemClickListener { _, _, _ ->


        }
        // Only the edit button reacts; it passes the tapped record to AddMemberActivity, while the
        // title-bar button passes null.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_edit) {
                val visitorInfo = adapter.getItem(position) as VisitorInfo
                AddMemberActivity.startActivity(this, id, visitorInfo)
            }
        }
    }

    @OnClick(R.id.iv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_right -> {
                AddMemberActivity.startActivity(this, id, null)
            }
        }
    }

    override fun showVisitorList(pageInfo: PageInfo<VisitorInfo>?) {
        if (pageInfo == null) return
        // For example, with a total of 25: a refresh shows 10 rows and sets page to 2. Load-more
        // for page 2 brings 20 rows and page 3. Page 3 brings 25 rows, so load-more turns off.
        if (loadType == 144) {
            adapter.setNewData(pageInfo.list)
            page = 2
        } else {
            adapter.addData(pageInfo.list)
            page += 1
        }
        val total = pageInfo.total
        // Enabled only while the server reports more rows than the adapter holds, which stops
        // further page requests at the end.
        refreshLayout.setEnableLoadMore(total > adapter.itemCount)
    }

    override fun hideProgress() {
        super.hideProgress()
        // Decided from the adapter after any new rows are applied, so an empty search result shows
        // the no-data view.
        llNoData.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        // loadType records which gesture started the request, so the matching refresh or load-more
        // indicator is closed.
        if (loadType == 144) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddMemberEvent) {
        // Reloads from page 1 so that records added or edited elsewhere show up here.
        refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initUI so this destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    override fun showSeeUnitList(list: MutableList<SeeUnitInfo>?) {
    }

    override fun showInsertVisitorSuccess() {
    }

    override fun showUpdateVisitorSuccess() {
    }

    /**
     * Binds each VisitorInfo to one row: avatar, name with sex, and labelled contact and role
     * fields.
     */
    class DepartmentMemberAdapter(layoutResId: Int = R.layout.adapter_department_member, data: MutableList<VisitorInfo>?) :
        BaseQuickAdapter<VisitorInfo, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: VisitorInfo) {
            // Loads the photo through the download URL and shows the default avatar as both
            // placeholder and error image.
            GlideHelper.loadImage(
                mContext,
                helper.getView(R.id.iv_avatar),
                HostConfig2.getFileDownUrl(item.photo),
                R.mipmap.ic_member_avatar,
                R.mipmap.ic_member_avatar
            )
            // Name followed by sex, with the sex part styled blue and smaller.
            helper.setText(
                R.id.tv_name, SpanUtils()
                    .append(item.name + " ")
                    .append(item.sex)
                    .setForegroundColor(Color.parseColor("#5490FA"))
                    .setFontSize(12, true)
                    .create()
            )
            helper.setText(R.id.tv_phone, "手机号：" + item.phone)
            helper.setText(R.id.tv_id_card, "身份证号：" + item.idcard)
            helper.setText(R.id.tv_role, "角色：" + item.role)
            helper.setText(R.id.tv_job, "职务：" + item.job)
            helper.setText(R.id.tv_add_time, "添加时间：" + item.createTime)
            // Registers the edit button so that taps on it reach the item-child click listener in
            // initListener.
            helper.addOnClickListener(R.id.tv_edit)


        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, id: String) {
            val intent = Intent(context, DepartmentMemberActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
