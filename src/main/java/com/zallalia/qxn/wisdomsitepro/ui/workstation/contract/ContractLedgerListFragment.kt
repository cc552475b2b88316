/*
 * Shows a paged list of contract ledger entries for the current project, filtered by an integer
 * type passed in through newInstance. initData builds the presenter and adapter, installs the
 * refresh and load-more listeners, and then starts an automatic refresh. Each listener records
 * loadType and asks the presenter for ten rows. showContractAccount then replaces or appends rows,
 * and hideProgress ends whichever gesture loadType names. loadType and page are shared between
 * requests and callbacks, so each callback must follow the request that set them.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import cdsp.android.ui.base.BaseFragment

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractLedgerContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AccountMoneyInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractLedgerPresenter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ContractLedgerAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ContractLedgerListFragment : BaseFragment(), ContractLedgerContract.View {

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup

    private lateinit var adapter: ContractLedgerAdapter
    private lateinit var contractLedgerPresenter: ContractLedgerPresenter

    private var loadType: Int = 0
    private var page = 1
    private var type: Int = 0

    companion object {
        /**
         * The type is stored under the key "type" and read back in initData, so the fragment must
         * be created here or arguments!! will throw.
         */
        fun newInstance(type: Int): ContractLedgerListFragment {
            val fragment = ContractLedgerListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contract_ledger_list, container, false)
    }

    override fun initUI() {
        // Load more stays off until showContractAccount finds that the total is larger than the
        // rows shown.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun initData() {
        type = arguments!!.getInt("type")
        contractLedgerPresenter = ContractLedgerPresenter(this, ContractModel.newInstance())
        addPresenter(contractLedgerPresenter)
        adapter = ContractLedgerAdapter(datas = null)
        recyclerView.adapter = adapter
        initListener()
        // Runs after initListener so that the automatic refresh reaches onRefresh.
        refreshLayout.autoRefresh()
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 144: refresh
                loadType = 144
                // A refresh always asks for page 1, whatever page holds.
                contractLedgerPresenter.getContractAccount(UserManager.getInstance().projectId, type, 1, 10)
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 128: load more
                loadType = 128
                // page is the next page to fetch: a refresh sets it to 2, so load more asks for 2,
                // then 3.
                contractLedgerPresenter.getContractAccount(UserManager.getInstance().projectId, type, page, 10)
            }
        })
    }

    override fun showAccountMoney(accountMoneyInfo: AccountMoneyInfo) {

    }

    override fun showContractAccount(pageInfo: PageInfo<ContractAccountInfo>) {
        if (loadType == 144) {
            adapter.setNewData(pageInfo.list)
            page = 2
        } else {
            adapter.addData(pageInfo.list)
            page++
        }
        // With a total of 25, ten rows after a refresh keep load more on, and reaching 25 rows
        // turns it off.
        refreshLayout.setEnableLoadMore(pageInfo.total > adapter.itemCount)
    }

    override fun hideProgress() {
        super.hideProgress()
        // The empty view is shown only when the adapter holds no rows, and this is checked each
        // time a request finishes.
        llNoData.visibility = if (recyclerView.adapter!!.itemCount > 0) View.GONE else View.VISIBLE
        // Uses the same loadType as the request, so the spinner that was started is the one that
        // stops.
        if (loadType == 144) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }
}
