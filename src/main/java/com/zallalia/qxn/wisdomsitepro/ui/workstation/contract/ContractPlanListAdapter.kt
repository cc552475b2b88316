/*
 * Binds each ContractPlanInfo to a list row that shows the plan's name, date, remark and a money
 * line with the amount in the app's main colour. The type passed in by the fragment selects
 * receipt wording when it is 1 and payment wording otherwise.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo

class ContractPlanListAdapter(var type: Int, layotID: Int = R.layout.adapter_contract_plan_list, dataList: List<ContractPlanInfo>?) :
    BaseQuickAdapter<ContractPlanInfo, BaseViewHolder>(layotID, dataList) {

    override fun convert(helper: BaseViewHolder, item: ContractPlanInfo) {
        helper.apply {
            item.apply {
                setText(R.id.tv_name, planName)
                setText(R.id.tv_date,date)
                setText(R.id.tv_remark,planMsg)

                val str = if (this@ContractPlanListAdapter.type == 1) "合同收款金额（元）：$money" else "合同付款金额（元）：$money"

                val string = SpannableString(str)
                // Both labels are 10 characters up to and including the full-width colon, so
                // starting the span at index 10 colours only the amount.
                string.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_main
                        )
                    ), 10, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setText(R.id.tv_money, string)
            }
        }
    }
}
