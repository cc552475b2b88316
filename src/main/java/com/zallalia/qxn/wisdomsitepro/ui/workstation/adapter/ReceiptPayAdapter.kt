/*
 * Renders receipt or payment records of a contract, with name, date, remark and a highlighted
 * amount. type is a public var read at every bind, so after it changes, rows switch their label
 * only when rebound.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo

class ReceiptPayAdapter(
        var type: Int,
        layout: Int = R.layout.adapter_receipt_pay, datas: List<ReceiptPayInfo>?) :
        BaseQuickAdapter<ReceiptPayInfo, BaseViewHolder>(layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ReceiptPayInfo) {
        helper.setText(R.id.tv_name, item.eceiptPayName)
        helper.setText(R.id.tv_date, item.eceiptPayDate)
        helper.setText(R.id.tv_remark, item.eceiptPayMsg)
        val s = if (type == 1) {
            "合同收款金额（元）：${item.eceiptPayMoney}"
        } else {
            "合同付款金额（元）：${item.eceiptPayMoney}"
        }
        val ss = SpannableString(s)
        // Both label prefixes are ten characters long, so the colour starts at index 10 and covers
        // just the amount.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), 10, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        helper.setText(R.id.tv_money, ss)
    }
}
