/*
 * Binds each ContractAccountInfo row of a contract ledger list: the contract name, the signing
 * date, the total amount and a receipt-or-payment label. BaseQuickAdapter calls convert for each
 * row it shows, and every view here is written on each bind, so recycled rows keep no stale
 * values.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo

/**
 * 合同台账
 *
 */
class ContractLedgerAdapter(layout: Int = R.layout.adapter_contract_ledger, datas: List<ContractAccountInfo>?) :
        BaseQuickAdapter<ContractAccountInfo, BaseViewHolder>(layout, datas) {

    override fun convert(helper: BaseViewHolder, item: ContractAccountInfo) {
        helper.setText(R.id.tv_contract_name, item.contractName)
        val date = item.signDate
        // When the date holds a space, only the text before the first space is shown, which drops
        // a trailing time part; empty or space-free values are shown as they are.
        if (!TextUtils.isEmpty(date) && item.signDate.contains(" ")) {
            helper.setText(R.id.tv_contract_date, item.signDate.split(" ")[0])
        } else {
            helper.setText(R.id.tv_contract_date, date)
        }
        val s = "合同总金额：${item.contractMoney}元"
        val spannableString = SpannableString(s)
        // Index 6 is the length of the prefix before the amount, so the colour covers the amount
        // and the trailing 元 only.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff6927")), 6, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        helper.setText(R.id.tv_money, spannableString)
        val textView = helper.getView<TextView>(R.id.tv_type)
        if (item.paymentType == 1) {
            textView.setTextColor(mContext.resources.getColor(R.color.color_main))
            textView.text = "收款合同"
        } else {
            textView.setTextColor(Color.parseColor("#ff6927"))
            textView.text = "付款合同"
        }
    }
}
