/*
 * Shows a contract's receipt or payment records as a paged list with a total-money header inside a
 * pull-to-refresh layout. Setup reads the contract id and type from the arguments, builds the
 * adapter and presenter, then starts an automatic refresh. The refresh and load-more listeners ask
 * the presenter for pages of ten records. Its callbacks showReceiptPayList, showTotalMoney and
 * hideProgress share loadType and page to decide whether to replace or append rows and which
 * indicator to stop. A ContractReceiptPayEvent forces a new refresh, and tapping a row opens the
 * detail screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import cdsp.android.ui.base.BaseFragment

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.event.ContractReceiptPayEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractReceiptPayPresenter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ContractReceiptPayDetailActivity
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ReceiptPayAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractReceiptPayFragment : BaseFragment(), ContractReceiptPayContract.View {

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * A value of 1 selects the receipt wording in the header; any other value selects the payment
     * wording. The same value goes to the adapter, the presenter and the detail screen.
     */
    private var contractType = 1
    private lateinit var contractId: String
    // 144 = refresh, 128 = load more
    private var loadType: Int = 0
    /**
     * Next page to request on load-more; a refresh always asks for page 1 and then resets this to
     * 2.
     */
    private var page = 1
    private lateinit var receiptPayPresenter: ContractReceiptPayPresenter
    private lateinit var receiptPayAdapter: ReceiptPayAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contract_receipt, container, false)
    }

    /**
     * The arguments must come from newInstance, since the !! calls throw if they are missing.
     * Load-more starts disabled until a list reply reports more records than are shown.
     */
    override fun initUI() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        contractId = arguments!!.getString("contractId")!!
        contractType = arguments!!.getInt("contractType")
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        receiptPayAdapter = ReceiptPayAdapter(contractType, datas = null)
        recyclerView.adapter = receiptPayAdapter
    }

    /**
     * Must run after initUI, because initListener attaches a click listener to the adapter created
     * there. autoRefresh fires the refresh listener below.
     */
    override fun initData() {
        receiptPayPresenter = ContractReceiptPayPresenter(this, ContractModel.newInstance())
        addPresenter(receiptPayPresenter)
        initListener()
        refreshLayout.autoRefresh()
    }

    private fun initListener() {
        // A refresh fetches page 1 with ten records and also reloads the total, which replaces the
        // header.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            loadType = 144
            receiptPayPresenter.getContractReceiptPayList(UserManager.getInstance().projectId, contractId, contractType, 1, 10)
            receiptPayPresenter.getContractReceiptPayTotalMoney(contractId, contractType)
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadType = 128
            receiptPayPresenter.getContractReceiptPayList(UserManager.getInstance().projectId, contractId, contractType, page, 10)
        }
        receiptPayAdapter.setOnItemClickListener { _, _, i ->
            ContractReceiptPayDetailActivity.startActivity(activity!!, contractType, receiptPayAdapter.getItem(i)!!.trueEceiptPayId)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showTotalMoney(money: String?) {
        // A new header is inflated on every call and replaces the adapter's previous one.
        val header = layoutInflater.inflate(R.layout.adapter_plan_list_header, null)
        val moneyView = header.findViewById<TextView>(R.id.tv_money)!!
        val str = if ( contractType== 1) "合同收款(元)：$money" else "合同付款(元)：$money"
        val spannableString = SpannableString(str)
        val span = ForegroundColorSpan(Color.parseColor("#ff6927"))
        // The prefix before the amount is eight characters, so the color span runs from index 8 to
        // the end and colors only the amount. A null money shows as the text "null".
        spannableString.setSpan(span, 8, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        moneyView.text = spannableString
        receiptPayAdapter.setHeaderView(header)
    }


    /**
     * Example: the total is 25 and a refresh returns 10, so page becomes 2 and load-more is
     * enabled. Two load-mores bring the adapter to 25 rows, which disables it.
     */
    override fun showReceiptPayList(info: PageInfo<ReceiptPayInfo>) {
        if (loadType == 144) {
            receiptPayAdapter.setNewData(info.list)
            page = 2
        } else {
            receiptPayAdapter.addData(info.list)
            page++
        }
        // Load-more stays enabled only while the reported total exceeds the records the adapter now
        // holds.
        refreshLayout.setEnableLoadMore(info.total > receiptPayAdapter.data.size)
    }

    override fun showReceiptPayDetail(detail: ReceiptPayDetail?) {

    }

    override fun showReceiptPayAddSuccess() {
    }

    override fun showReceiptPayEditSuccess() {
    }

    override fun showReceiptPayDeleteSuccess() {
    }

    override fun hideProgress() {
        super.hideProgress()
        // Shows the empty view while the adapter holds no rows, then stops the indicator that
        // matches the last request type.
        llNoData.visibility = if (receiptPayAdapter.data.size > 0) View.GONE else View.VISIBLE
        if (loadType == 144)
            refreshLayout.finishRefresh()
        else
            refreshLayout.finishLoadMore()
    }


    /**
     * Runs on the main thread because it drives the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractReceiptPayEvent) = refreshLayout.autoRefresh()

    override fun onDestroy() {
        // Pairs with the guarded register call in initUI.
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    companion object {

        /**
         * Stores the keys that initUI reads back with !!.
         */
        fun newInstance(contractId: String, contractType: Int): ContractReceiptPayFragment {

            val fragment = ContractReceiptPayFragment()
            val args = Bundle()
            args.putString("contractId", contractId)
            args.putInt("contractType", contractType)
            fragment.arguments = args
            return fragment
        }
    }

}
