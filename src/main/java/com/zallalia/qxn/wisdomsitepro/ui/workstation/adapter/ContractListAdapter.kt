/*
 * Fills one row of a contract list from a ContractReceiptPayInfo: name, code, signing date, both
 * party units, total amount and a contract-class tag. Each field is written on every bind, so
 * recycled rows show only the current item.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractReceiptPayInfo

class ContractListAdapter(layout: Int = R.layout.adapter_contract_list,
                          datas: List<ContractReceiptPayInfo>?) : BaseQuickAdapter<ContractReceiptPayInfo, BaseViewHolder>(layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ContractReceiptPayInfo) {
        helper.setText(R.id.tv_contract_name, item.contractName)
        helper.setText(R.id.tv_number, "编号：" + item.contractCode)
        helper.setText(R.id.tv_date, item.signDate)
        val textView = helper.getView<TextView>(R.id.tv_contract_type)
        // Only the value 1 marks a major contract; any other value, including 0, gets the general
        // label and the second colour.
        if (item.isMajorContract == 1) {
            textView.text = "重大合同"
            textView.setTextColor(Color.parseColor("#ff6927"))
        } else {
            textView.text = "一般合同"
            textView.setTextColor(Color.parseColor("#248bfe"))
        }
        helper.setText(R.id.tv_unitA, "甲方单位：" + item.unitA)
        helper.setText(R.id.tv_unitB, "乙方单位：" + item.unitB)
        helper.setText(R.id.tv_total_money, item.contractMoney + "元")
    }
}
