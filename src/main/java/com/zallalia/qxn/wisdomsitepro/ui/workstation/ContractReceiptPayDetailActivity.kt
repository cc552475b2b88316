/*
 * Shows the details of one contract receipt or payment, picked by the "type" and "paymentId"
 * extras that startActivity puts on the intent. initUI reads those extras, sets the title texts,
 * registers with EventBus and sets up the image grid. initData then builds the presenter and asks
 * it for the detail, which comes back through showReceiptPayDetail and fills the text views and
 * the image adapter. initData uses paymentId, which initUI sets, so initUI must run first. The
 * edit button opens the edit screen, and a ContractReceiptPayEvent makes the screen fetch the same
 * record again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.ui.widget.DividerGridItemDecoration

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.event.ContractReceiptPayEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractReceiptPayPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractReceiptPayContract

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同收付款详情
 */
class ContractReceiptPayDetailActivity : BaseActivity() ,ContractReceiptPayContract.View{
    /**
     * A value of 1 means a receipt and any other value means a payment; every label choice below
     * tests this value. It stays 1 when the intent has no "type" extra.
     */
    private var contractType = 1
    private lateinit var paymentId: String
    private lateinit var receiptPayPresenter: ContractReceiptPayPresenter
    private lateinit var adapter: ShowImageAdapter

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.rv_image)
    lateinit var imageRV: RecyclerView
    @BindView(R.id.tv_name)
    lateinit var nameText: TextView
    @BindView(R.id.tv_date)
    lateinit var dateText: TextView
    @BindView(R.id.tv_money)
    lateinit var moneyText: TextView
    @BindView(R.id.tv_plan)
    lateinit var planText: TextView
    @BindView(R.id.tv_remark)
    lateinit var remarkText: TextView
    @BindView(R.id.tv_unit)
    lateinit var unitText: TextView
    @BindView(R.id.tv_person)
    lateinit var personText: TextView
    @BindView(R.id.tv_remark_title)
    lateinit var remarkTitleText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_receipt_pay_detail)
    }

    override fun initUI() {
        // Paired with the unregister in onDestroy so that onRefreshEvent gets events only while
        // this activity exists.
        EventBus.getDefault().register(this)
        contractType = intent.getIntExtra("type", 1)
        // The !! throws if the intent has no "paymentId" extra; startActivity in the companion
        // always puts one.
        paymentId = intent.getStringExtra("paymentId")!!
        if (contractType == 1) {
            titleText.text = "合同收款"
            remarkTitleText.text = "收款详情"
        } else {
            titleText.text = "合同付款"
            remarkTitleText.text = "付款详情"
        }
        rightText.text = "编辑"
        // Images are laid out four per row.
        imageRV.layoutManager = GridLayoutManager(this, 4)
        imageRV.addItemDecoration(DividerGridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)))
        adapter = ShowImageAdapter(this)
        imageRV.adapter = adapter
        imageRV.isNestedScrollingEnabled = false
    }

    override fun initData() {
        // The presenter is created here, so onRefreshEvent can reload only after initData has run;
        // before that this lateinit field is not yet set.
        receiptPayPresenter = ContractReceiptPayPresenter(this,ContractModel.newInstance())
        addPresenter(receiptPayPresenter)
        receiptPayPresenter.getReceiptPayDetail(paymentId)
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {
                ContractReceiptPayEditActivity.startActivity(this, contractType, paymentId)
            }
        }
    }

    override fun showReceiptPayList(info: PageInfo<ReceiptPayInfo>) {

    }

    override fun showReceiptPayDetail(detail: ReceiptPayDetail?) {
        // A null detail leaves every view as it was.
        if (detail == null) return
        nameText.text = detail.eceiptPayName
        dateText.text = detail.eceiptPayDate
        val moneyStr: String
        if (contractType == 1) {
            moneyStr = "合同收款金额（元）：" + detail.eceiptPayMoney
        } else {
            moneyStr = "合同付款金额（元）：" + detail.eceiptPayMoney
        }
        moneyText.text = detail.eceiptPayMoney
        //金额部分标色
        val spanString = SpannableString(moneyStr)
        val span = ForegroundColorSpan(Color.parseColor("#ff6927"))
        // The span starts at index 10, which is the length of both label prefixes, so only the
        // amount is coloured. For an amount of "500" the string has 13 characters and the span
        // covers indexes 10 to 13.
        spanString.setSpan(span, 10, moneyStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        moneyText.text = spanString
        planText.text = if (contractType == 1) "对应收款计划：" + detail.eceiptPayPlanName
        else "对应付款计划：" + detail.eceiptPayPlanName
        remarkText.text = detail.eceiptPayMsg
        unitText.text = if (contractType == 1) "收款单位：" + detail.eceiptPayUnit
        else "付款单位：" + detail.eceiptPayUnit
        personText.text = if (contractType == 1) "收款人：" + detail.eceiptPayPeople
        else "付款人：" + detail.eceiptPayPeople
        val files = detail.files
        // Stays null when the detail has no file list. Otherwise it holds only the image files,
        // and the list is empty when there are none.
        var imageFiles: MutableList<FileEntity>? = null
        if (files != null) {
            imageFiles = ArrayList()
            for (file in files) {
                if (file.isImageFile) {
                    imageFiles.add(file)
                }
            }
        }
        adapter.loadData(imageFiles)
    }

    override fun showTotalMoney(money: String?) {

    }

    override fun showReceiptPayAddSuccess() {}

    override fun showReceiptPayEditSuccess() {}

    override fun showReceiptPayDeleteSuccess() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractReceiptPayEvent) {
        receiptPayPresenter.getReceiptPayDetail(paymentId)
    }

    companion object {
        /**
         * Pass type 1 for a receipt and any other value for a payment. The receiving activity
         * requires paymentId.
         */
        fun startActivity(context: Context, type :Int,paymentId: String) {
            val intent = Intent(context, ContractReceiptPayDetailActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("paymentId", paymentId)
            context.startActivity(intent)
        }
    }
}
