/*
 * Loads a contract's final account, lets the user edit the submitted and approved amounts, and
 * saves it through the presenter. The contract id and type come from the intent extras; the type
 * only chooses the first field's title. The presenter is created in initData and fetches the
 * record, then calls back showFinalAccount. showFinalAccount fills the fields and only then
 * attaches the change listeners, which keep the difference field recomputed. Saving validates
 * every field, sends them to the presenter, and on success posts an event and closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.ToastUtils

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractFinalAccountContract
import com.zallalia.qxn.wisdomsitepro.data.event.ContractFinalAccountEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractFinalAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractFinalAccountPresenter

import java.math.BigDecimal
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

class ContractFinalAccountEditActivity : BaseActivity(), ContractFinalAccountContract.View {
    companion object {

        /**
         * Type 1 gives the receivable title in initUI; any other value gives the payable title.
         */
        fun startActivity(context: Context, contractType: Int, contractId: String) {
            val intent = Intent(context, ContractFinalAccountEditActivity::class.java)
            intent.putExtra("contractType", contractType)
            intent.putExtra("contractId", contractId)
            context.startActivity(intent)
        }
    }

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.money1_item)
    lateinit var money1Item: ContractInputView
    @BindView(R.id.money2_item)
    lateinit var money2Item: ContractInputView
    @BindView(R.id.money3_item)
    lateinit var money3Item: ContractInputView
    @BindView(R.id.money4_item)
    lateinit var money4Item: ContractInputView
    @BindView(R.id.remark_edit)
    lateinit var remarkEdit: EditText

    /**
     * Matches the default passed to getIntExtra, so a missing extra also counts as type 1.
     */
    private var contractType: Int = 1
    private lateinit var contractId: String
    private lateinit var finalAccountPresenter: ContractFinalAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_final_account_edit)
    }

    override fun initUI() {
        contractType = intent.getIntExtra("contractType", 1)
        // Throws if the extra is absent; startActivity always puts it.
        contractId = intent.getStringExtra("contractId")!!
        rightText.text = "保存"
        titleText.text = "编辑合同决算"
        if (contractType == 1) {
            money1Item.setTitle("*合同收款金额（元）")
        } else {
            money1Item.setTitle("*合同付款金额（元）")
        }
        // The contract amount comes only from the loaded record and the difference only from
        // calculate, so neither is typed by hand.
        money1Item.disableInput()
        money4Item.disableInput()
    }

    override fun initData() {
        finalAccountPresenter = ContractFinalAccountPresenter(this, ContractModel.newInstance())
        addPresenter(finalAccountPresenter)
        finalAccountPresenter.getFinalAccountInfo(contractId)
    }

    /**
     * Both watchers call calculate after every edit of the submitted or approved amount, so the
     * difference field tracks them as the user types.
     */
    private fun initListener() {
        money2Item.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })
        money3Item.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> submit()
        }
    }

    private fun submit() {
        if (checkData()) {
            // Values are sent as the raw strings shown; checkData has only ensured they are
            // non-empty.
            val contractMoney = money1Item.content
            val auditMoney = money2Item.content
            val auditedMoney = money3Item.content
            val differMoney = money4Item.content
            val remark = remarkEdit.text.toString()
            finalAccountPresenter.editFinalAccount(contractId, contractMoney, auditMoney,
                    auditedMoney, differMoney, remark)
        }
    }

    /**
     * Checks run in field order and stop at the first empty one, showing only that field's
     * message; the remark is required too.
     */
    private fun checkData(): Boolean {
        if (money1Item.content.isEmpty()) {
            showError("未获取合同金额")
            return false
        }
        if (money2Item.content.isEmpty()) {
            showError("请输入送审金额")
            return false
        }
        if (money3Item.content.isEmpty()) {
            showError("请输入审定金额")
            return false
        }
        if (money4Item.content.isEmpty()) {
            showError("差额计算失败")
            return false
        }
        if (remarkEdit.text.toString().isEmpty()) {
            showError("请输入决算备注")
            return false
        }
        return true
    }

    override fun showFinalAccount(info: ContractFinalAccountInfo) {
        // Pattern "0.##" keeps up to 2 fraction digits and drops trailing zeros, so 1234.56 shows
        // as "1234.56" and 1234.00 as "1234".
        val format = DecimalFormat("0.##")
        money1Item.setContent(format.format(info.contractMoney))
        // A null amount from the server is shown as "0" rather than left blank.
        money2Item.setContent(if (info.auditMoney == null) "0" else info.auditMoney)
        money3Item.setContent(if (info.auditedMoney == null) "0" else info.auditedMoney)
        money4Item.setContent(if (info.differMoney == null) "0" else info.differMoney)
        remarkEdit.setText(info.note)
        // Attached after the fields are filled so that filling them does not run calculate and
        // overwrite the stored difference.
        initListener()
    }

    override fun showFinalAccountEditSuccess() {
        ToastUtils.showShort("修改成功")
        // Posted on the default bus before finish, so subscribers get it while this screen is
        // still open.
        EventBus.getDefault().post(ContractFinalAccountEvent())
        finish()
    }

    /**
     * Difference is approved minus submitted, with an empty field taken as 0. For example,
     * approved 1000.5 and submitted 800.125 gives 200.375, shown as "200.38".
     */
    private fun calculate() {
        val auditMoney = if (money2Item.content.isEmpty()) "0" else money2Item.content
        val auditedMoney = if (money3Item.content.isEmpty()) "0" else money3Item.content
        try {
            val differBigDecimal = BigDecimal(auditedMoney).subtract(BigDecimal(auditMoney))
            // ROUND_HALF_UP at scale 2 rounds a trailing 5 upward in magnitude, and always shows
            // two decimals, so 0 becomes "0.00".
            val differStr = differBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            money4Item.setContent(differStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
