/*
 * Holds one contract receipt or payment plan parsed with Gson, whose SerializedName annotations
 * map the "eceiptPay…" JSON keys onto shorter property names.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import com.google.gson.annotations.SerializedName

/**
 * Date and money stay strings, so callers must parse them before comparing or adding.
 */
data class ContractPlanInfo(
        @SerializedName("eceiptPayPlanId")
        var planId: String,// 合同收付款计划ID
        @SerializedName("eceiptPayPlanName")
        var planName: String,// 收付款计划名称
        @SerializedName("eceiptPayPlanMsg")
        var planMsg: String, // 计划阶段描述
        @SerializedName("eceiptPayDate")
        var date: String, // 收付款日期
        @SerializedName("eceiptPayMoney")
        var money: String// 收付款金额
)
