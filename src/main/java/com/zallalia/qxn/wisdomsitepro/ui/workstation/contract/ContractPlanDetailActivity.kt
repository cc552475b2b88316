/*
 * Shows one contract plan's details. The launching Intent carries a type and a planId: initUI
 * reads them and sets up the titles and a four-column image grid, then initData creates the
 * presenter and requests the detail, which comes back through showPlanDetail to fill the views.
 * Type 1 labels the screen as a receipt plan, and any other value as a payment plan. The screen
 * subscribes to ContractPlanAddEvent and asks for the detail again when one arrives. The other
 * View callbacks are left empty.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.ui.widget.DividerGridItemDecoration

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractPlanContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.event.ContractPlanAddEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractPlanPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同计划详情
 */
class ContractPlanDetailActivity : BaseActivity(), ContractPlanContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.rv_image)
    lateinit var imageRV: RecyclerView
    @BindView(R.id.tv_plan_name)
    lateinit var nameText: TextView
    @BindView(R.id.tv_plan_money)
    lateinit var moneyText: TextView
    @BindView(R.id.tv_remark_title)
    lateinit var remarkTitleText: TextView
    @BindView(R.id.tv_plan_remark)
    lateinit var remarkText: TextView
    @BindView(R.id.tv_plan_date)
    lateinit var dateText: TextView

    /**
     * 1 means a receipt plan; any other value is treated as a payment plan for the title, the
     * remark heading and the money label.
     */
    private var contractType: Int = 1

    private lateinit var planId: String
    private lateinit var adapter: ShowImageAdapter
    private lateinit var contractPlanPresenter: ContractPlanPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_plan_detail)
    }

    override fun initUI() {
        // Pairs with the unregister in onDestroy, so the bus keeps no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().register(this)
        contractType = intent.getIntExtra("type", 1)
        // This must be set before initData runs, because initData passes planId to the presenter.
        // A missing planId extra makes the non-null assertion throw.
        planId = intent.getStringExtra("planId")!!
        if (contractType == 1) {
            titleText.text = "收款计划"
            remarkTitleText.text = "计划收款备注"
        } else {
            titleText.text = "付款计划"
            remarkTitleText.text = "计划付款备注"
        }
        rightText.text = "编辑"

        imageRV.layoutManager = GridLayoutManager(this, 4)
        imageRV.addItemDecoration(DividerGridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)))
        adapter = ShowImageAdapter(this)
        imageRV.adapter = adapter
        // The grid does not take part in nested scrolling with an enclosing scrolling parent.
        imageRV.isNestedScrollingEnabled = false
    }

    override fun initData() {
        contractPlanPresenter = ContractPlanPresenter(this, ContractModel.newInstance())
        addPresenter(contractPlanPresenter)
        contractPlanPresenter.getContractPlanDetail(planId)
    }

    override fun showAddPlanSuccess() {
    }

    override fun showPlanList(pageInfo: PageInfo<ContractPlanInfo>) {
    }

    override fun showPlanDetail(detail: ContractPlanDetail) {
        nameText.text = detail.planName
        dateText.text = detail.date
        // Both prefixes are exactly 10 characters long, which is why the colour span below starts
        // at index 10.
        var moneyTip = if (contractType == 1) {
            "计划收款金额（元）："
        } else {
            "计划付款金额（元）："
        }
        moneyTip += detail.money
        moneyText.text = detail.money
        val span = SpannableString(moneyTip)
        // Colours only the amount after the prefix. For a money value of "500", the text is 13
        // characters long and indices 10 to 13 turn orange.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#ff6927")), 10, moneyTip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        moneyText.text = span
        remarkText.text = detail.planMsg
        // Keeps only the files whose isImageFile() returns true; if files is null, null is passed
        // to loadData.
        val imageList = detail.files?.filter { it.isImageFile() }
        adapter.loadData(imageList)
    }

    override fun showPlanTotalMoney(money: String) {
    }

    override fun showDeletePlanSuccess() {
    }

    override fun showEditPlanSuccess() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {  // 编辑
                // Opens the edit screen with the same type and planId. This screen refreshes only
                // when a ContractPlanAddEvent reaches onRefreshEvent.
                ContractPlanEditActivity.startActivity(this, contractType, planId)
            }
        }
    }

    /**
     * Runs on the main thread and reloads the detail for the same planId, so the fields can show
     * the latest saved values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractPlanAddEvent) {
        contractPlanPresenter.getContractPlanDetail(planId)
    }

    companion object {
        /**
         * The extra keys must match the ones read in initUI: "type" (1 for receipt, else payment)
         * and "planId", which initUI requires to be present.
         */
        fun startActivity(context: Context, type: Int, planId: String) {
            val intent = Intent(context, ContractPlanDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("planId", planId)
            context.startActivity(intent)
        }
    }
}
