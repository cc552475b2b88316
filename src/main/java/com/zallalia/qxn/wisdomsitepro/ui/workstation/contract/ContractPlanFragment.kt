/*
 * Shows a paged list of one contract's plans under a header with the plan total. Pull-to-refresh
 * fetches the list and the total, and scrolling loads further pages. newInstance stores the
 * contract id and type as arguments. initUI reads them back and builds the list, and initData
 * creates the presenter, wires the listeners and starts the first refresh. The presenter's
 * callbacks showPlanList, showPlanTotalMoney and hideProgress update the adapter, header and
 * spinners through the shared loadType and page fields. A ContractPlanAddEvent posted on EventBus
 * runs the same refresh again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cdsp.android.ui.base.BaseFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractPlanContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.event.ContractPlanAddEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractPlanPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 合同计划列表
 */
class ContractPlanFragment : BaseFragment(), ContractPlanContract.View {

    private lateinit var contractId: String
    /**
     * Read from the arguments in initUI. A value of 1 picks the receipt wording for the header and
     * the list rows, and any other value picks the payment wording.
     */
    private var contractType = 1

    private lateinit var contractPlanPresenter: ContractPlanPresenter

    lateinit var llNoData: ViewGroup

    lateinit var refreshLayout: SmartRefreshLayout

    lateinit var recyclerView: RecyclerView

    private lateinit var contractPlanListAdapter: ContractPlanListAdapter

    /**
     * Refresh sets this to 144 and load-more sets it to 128 before each list request. The later
     * callbacks use it to decide whether to replace or append rows and which spinner to finish.
     */
    private var loadType = 0

    /**
     * This is the next page to request on load-more. A refresh result resets it to 2 because
     * refresh always fetches page 1.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_receipt_plan, container, false)
    }

    override fun initUI() {
        // The guard stops a repeated initUI from registering twice, which EventBus rejects with an
        // exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        contractId = arguments!!.getString("contractId")!!
        contractType = arguments!!.getInt("contractType")

        // Load-more stays off until a list result reports more records than the adapter holds.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        contractPlanListAdapter = ContractPlanListAdapter(contractType, dataList = null)
        recyclerView.adapter = contractPlanListAdapter
    }

    override fun initData() {
        // The presenter must exist before initListener and autoRefresh run, because the listeners
        // call it and autoRefresh fires onRefresh.
        contractPlanPresenter = ContractPlanPresenter(this, ContractModel.newInstance())
        addPresenter(contractPlanPresenter)
        initListener()
        refreshLayout.autoRefresh()
    }

    private fun initListener() {

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadType = 144
                contractPlanPresenter.getContractPlanList(
                    UserManager.getInstance().projectId,
                    contractId,
                    contractType,
                    1,
                    10
                )
                // Only a refresh fetches the total again, so the header is rebuilt on
                // pull-to-refresh and on add events but not on load-more.
                contractPlanPresenter.getContractPlanTotalMoney(contractId,contractType)
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadType = 128
                contractPlanPresenter.getContractPlanList(
                    UserManager.getInstance().projectId,
                    contractId,
                    contractType,
                    page,
                    10
                )
            }
        })

        contractPlanListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                ContractPlanDetailActivity.startActivity(activity!!, contractType, contractPlanListAdapter.getItem(position)!!.planId)
            }
        })
    }

    override fun showAddPlanSuccess() {

    }

    override fun showDeletePlanSuccess() {

    }

    override fun showEditPlanSuccess() {

    }

    override fun showPlanDetail(detail: ContractPlanDetail) {

    }

    override fun showPlanList(pageInfo: PageInfo<ContractPlanInfo>) {
        // Example with 10 rows per page and a total of 25. Refresh shows 10 rows and sets page to
        // 2, and load-more stays on. Two load-mores then fetch pages 2 and 3, which brings the
        // list to 25 rows, and load-more switches off.
        if (loadType == 144) {
            contractPlanListAdapter.setNewData(pageInfo.list)
            page = 2
        } else {
            contractPlanListAdapter.addData(pageInfo.list)
            page++
        }
        val total = pageInfo.total
        refreshLayout.setEnableLoadMore(total > contractPlanListAdapter.data.size)
    }

    override fun showPlanTotalMoney(money: String) {
        // Each call inflates a fresh header view and hands it to setHeaderView.
        val inflater = layoutInflater.inflate(R.layout.adapter_plan_list_header, null)
        val tv_money = inflater.findViewById<TextView>(R.id.tv_money)!!

        val str = if (contractType==1){
            "计划合计收款(元)：$money"
        }else{
            "计划合计付款(元)：$money"
        }

        val string = SpannableString(str)
        // The label up to and including the full-width colon is 10 characters long, so the span
        // from index 10 colours only the amount.
        string.setSpan(ForegroundColorSpan(Color.parseColor("#ff6927")), 10, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        tv_money.text = string
        contractPlanListAdapter.setHeaderView(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractPlanAddEvent): Boolean = refreshLayout.autoRefresh()

    override fun hideProgress() {
        super.hideProgress()
        // The no-data view is shown whenever the adapter holds zero records.
        llNoData.visibility = if (contractPlanListAdapter.data.size > 0)  View.GONE else View.VISIBLE
        // The shared loadType decides which of refresh or load-more is finished for this request.
        if (loadType == 144) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the two keys that initUI reads back. Without a contractId argument, the non-null
         * assertions there throw.
         */
        fun newInstance(contractId: String, contractType: Int): ContractPlanFragment {
            val fragment = ContractPlanFragment()
            val bundle = Bundle()
            bundle.putString("contractId", contractId)
            bundle.putInt("contractType", contractType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
