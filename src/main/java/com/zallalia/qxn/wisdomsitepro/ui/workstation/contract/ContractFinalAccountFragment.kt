/*
 * Shows a contract's final-account figures: the contract id and type come from the fragment
 * arguments, the presenter is asked for the data, and showFinalAccount writes four amounts and a
 * remark into the bound views. Each amount line is a label followed by a value, and only the value
 * is coloured. The fragment registers on the default EventBus in initUI, loads the account again
 * on each ContractFinalAccountEvent, and unregisters in onDestroy. contractId is a lateinit set in
 * initUI, so initData or an event handler that runs before initUI throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractFinalAccountContract
import com.zallalia.qxn.wisdomsitepro.data.event.ContractFinalAccountEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractFinalAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractFinalAccountPresenter

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同-决算
 */
class ContractFinalAccountFragment : BaseFragment(), ContractFinalAccountContract.View {

    @BindView(R.id.tv_money1)
    lateinit var money1Text: TextView
    @BindView(R.id.tv_money2)
    lateinit var money2Text: TextView
    @BindView(R.id.tv_money3)
    lateinit var money3Text: TextView
    @BindView(R.id.tv_money4)
    lateinit var money4Text: TextView
    @BindView(R.id.tv_remark)
    lateinit var remarkText: TextView

    /**
     * Picks the first amount's label: 1 gives the receipt label and any other value gives the
     * payment label. initUI overwrites it, and Bundle.getInt returns 0 for a missing key, so the
     * payment label is used when no type was passed.
     */
    private var contractType = 1

    private lateinit var finalAccountPresenter: ContractFinalAccountPresenter

    private lateinit var contractId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contract_final_account, container, false)
    }

    override fun initUI() {

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initUI call safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Both !! throw if the fragment was not built with newInstance, or if no contractId was
        // put in its arguments.
        contractId = arguments!!.getString("contractId")!!

        contractType = arguments!!.getInt("contractType")
    }

    override fun initData() {
        finalAccountPresenter = ContractFinalAccountPresenter(this, ContractModel.newInstance())
        addPresenter(finalAccountPresenter)

        finalAccountPresenter.getFinalAccountInfo(contractId)
    }

    override fun showFinalAccount(info: ContractFinalAccountInfo) {
        // Only contractMoney goes through this format, so 1234.5 becomes "1234.50". The other
        // three amounts are shown as the strings they arrive as.
        val df = DecimalFormat("0.00")

        if (contractType == 1) {
            money1Text.text = getSpannableString("合同收款（元）：", df.format(info.contractMoney), Color.parseColor("#ff6927"))
        } else {
            money1Text.text = getSpannableString("合同付款（元）：", df.format(info.contractMoney), Color.parseColor("#ff6927"))
        }

        money2Text.text = getSpannableString("送审金额（元）：", info.auditMoney, ContextCompat.getColor(activity!!, R.color.color_main))
        money3Text.text = getSpannableString("审定金额（元）：", info.auditedMoney, ContextCompat.getColor(activity!!, R.color.color_main))
        money4Text.text = getSpannableString("差额（元）：", info.differMoney, Color.parseColor("#ff6927"))

        remarkText.text = info.note
    }

    override fun showFinalAccountEditSuccess() {}

    /**
     * The result is the title with the content appended. When content is null it is "0" instead.
     * For "差额（元）：" (6 chars) plus "12.00", the colour covers indices 6 to 11, so only the number
     * is coloured.
     */
    private fun getSpannableString(title: String, content: String?, color: Int): SpannableString {

        val s: String = if (content == null) {
            "${title}0"
        } else {
            "$title$content"
        }

        val spnnable = SpannableString(s)

        spnnable.setSpan(ForegroundColorSpan(color), title.length, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spnnable
    }

    /**
     * Runs on the main thread, so touching the views in showFinalAccount is allowed. It requests
     * the same contract again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractFinalAccountEvent) {
        finalAccountPresenter.getFinalAccountInfo(contractId)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * This is the intended way to build the fragment. It stores the id and type under the keys
         * that initUI reads back.
         */
        fun newInstance(contractId: String, contractType: Int): ContractFinalAccountFragment {
            val fragment = ContractFinalAccountFragment()
            val bundle = Bundle()
            bundle.putString("contractId", contractId)
            bundle.putInt("contractType", contractType)
            fragment.arguments = bundle

            return fragment
        }
    }

}
