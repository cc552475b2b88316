/*
 * Shows a paged list of the current project's contracts in receipt or payment mode, chosen by the
 * "paymentType" intent extra. The refresh and load-more listeners ask ContractListPresenter for 10
 * items at a time with the current type and date filters. The presenter answers through
 * showContractList and hideProgress, which read loadType to decide whether to replace or append
 * rows and which indicator to stop. A filter change or a ContractListEvent restarts from page 1
 * through autoRefresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DateUtils

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractListContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractListPresenter
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.event.ContractListEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ContractListAdapter
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractListActivity : BaseActivity(), ContractListContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView

    @BindView(R.id.rb_contract_type)
    lateinit var contractTypeBtn: RadioButton

    @BindView(R.id.rb_contract_time)
    lateinit var contractTimeBtn: RadioButton

    @BindView(R.id.line)
    lateinit var lineView: View

    @BindView(R.id.refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup

    @BindView(R.id.rv)
    lateinit var recyclerView: RecyclerView

    private lateinit var contractListPresenter: ContractListPresenter

    private lateinit var adapter: ContractListAdapter

    /**
     * Next page a load-more will request; showContractList sets it to 2 after a refresh and adds
     * one after each appended page.
     */
    private var page = 1
    private var paymentType = PAYMENT_TYPE_RECEIPT
    /**
     * Type and date filters are sent with every request and start empty until the user picks a
     * value.
     */
    private var contractType = ""
    private var contractTime = ""
    /**
     * Set to 144 by a refresh and 128 by a load-more before each request; showContractList and
     * hideProgress treat 144 as refresh and any other value as load-more.
     */
    private var loadType: Int = 0
    private var typeList = listOf("一般合同", "重大合同", "全部合同")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_list)
    }

    override fun initData() {
        contractListPresenter = ContractListPresenter(this, ContractModel.newInstance())
        addPresenter(contractListPresenter)
        adapter = ContractListAdapter(datas = null)
        recyclerView.adapter = adapter
        initListener()
        // autoRefresh goes through the refresh listener registered in initListener, so that
        // listener has to be set before this call for the first page to load.
        refreshLayout.autoRefresh()
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        paymentType = intent.getIntExtra("paymentType", PAYMENT_TYPE_RECEIPT)
        titleText.text = if (paymentType == PAYMENT_TYPE_RECEIPT) "收款合同" else "付款合同"
        rightText.text = "新增"
        // showDateDialog casts this tag to Calendar and hands it to the picker, so the date dialog
        // depends on this line having run.
        contractTimeBtn.tag = Calendar.getInstance()
        // Load-more stays off until showContractList finds the server total larger than the rows
        // shown.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener {
            // pull-down refresh
            loadType = 144
            // A refresh always asks for page 1, whatever page currently holds.
            contractListPresenter.getContractList(
                    UserManager.getInstance().projectId, paymentType,
                    contractType, contractTime, 1, 10
            )
        }
        refreshLayout.setOnLoadMoreListener {
            // load next page
            loadType = 128
            contractListPresenter.getContractList(
                    UserManager.getInstance().projectId, paymentType,
                    contractType, contractTime, page, 10
            )
        }
        adapter.setOnItemClickListener { _, _, position ->
            val contract = adapter.getItem(position)
            contract?.run {
                ContractDetailActivity.startActivity(this@ContractListActivity, contract.contractId, paymentType )
            }
        }
    }

    @OnClick(R.id.tv_back, R.id.tv_right, R.id.rb_contract_type, R.id.rb_contract_time)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_right -> {
                if (paymentType == PAYMENT_TYPE_RECEIPT)
                    ContractAddActivity.startActivity(this, 100)
                else ContractAddActivity.startActivity(this, 200)
            }
            R.id.rb_contract_type -> {
                showTypeWindow(contractTypeBtn)
            }
            R.id.rb_contract_time -> {
                showDateDialog()
            }
        }
    }


    private fun showTypeWindow(view: RadioButton) {
        SelectWindowHelper.showSingleListWindow(this, typeList, lineView, view,
                object : SelectWindowHelper.OnItemSelectListener {
                    override fun onItemSelect(name: String, position: Int) {
                        contractTypeBtn.text = typeList[position]
                        // Maps the list position to the type code sent to the server: the first
                        // label sends "2", the second "1", and the last an empty string.
                        contractType = when (position) {
                            0 -> "2"
                            1 -> "1"
                            else -> ""
                        }
                        refreshLayout.autoRefresh()
                    }
                })
    }

    private fun showDateDialog() {
        if (isFastDoubleClick()) return
        // The callback updates this same Calendar object, so the picker reopens on the last chosen
        // date.
        val calendar = contractTimeBtn.tag as Calendar
        PickerDialogHelper.showTimePicker(this, calendar, true,
                OnTimeSelectListener { date, v ->
                    calendar.time = date
                    contractTimeBtn.tag = calendar
                    contractTimeBtn.text = DateUtils.date2str(date, "yyyy-MM-dd")
                    contractTime = contractTimeBtn.text.toString()
                    refreshLayout.autoRefresh()
                })
    }

    override fun showContractList(data: PageInfo<ContractReceiptPayInfo>) {
        // Example: with total 25, a refresh shows 10 rows, sets page to 2 and enables load-more
        // because 25 > 10. Two load-mores then request pages 2 and 3, the list reaches 25 rows,
        // and load-more turns off.
        if (loadType == 144) {
            adapter.setNewData(data.list)
            page = 2
        } else {
            adapter.addData(data.list)
            page++
        }
        refreshLayout.setEnableLoadMore(data.total > adapter.itemCount)
    }

    override fun hideProgress() {
        super.hideProgress()

        // The empty view follows the adapter count after every request, so it also appears when a
        // refresh returns no rows.
        llNoData.visibility = if (recyclerView.adapter!!.itemCount > 0) View.GONE else View.VISIBLE
        if (loadType == 144) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * A ContractListEvent posted on the default bus reloads this list from page 1 on the main
     * thread. The subscription is live from the register call in initUI until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractListEvent): Boolean {
        return refreshLayout.autoRefresh()
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val PAYMENT_TYPE_RECEIPT = 1 //收款
        const val PAYMENT_TYPE_PAYMENT = 2 //付款
        /**
         * The Int passed here becomes the paymentType extra, expected to be PAYMENT_TYPE_RECEIPT
         * or PAYMENT_TYPE_PAYMENT. initUI falls back to receipt when the extra is absent.
         */
        fun startActivity(context: Context, contractType: Int) {
            val intent = Intent(context, ContractListActivity::class.java)
            intent.putExtra("paymentType", contractType)
            context.startActivity(intent)
        }
    }

}
