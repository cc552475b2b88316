package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import com.google.gson.annotations.SerializedName
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity

/**
 * 单次付款详情
 */
data class ContractPlanDetail (
    // 名称
    @SerializedName("eceiptPayPlanName") var planName: String,
    // 说明
    @SerializedName("eceiptPayPlanMsg") var planMsg: String,
    // 预计付款金额
    @SerializedName("eceiptPayMoney") var money: String,
    // 预计付款日期
    @SerializedName("eceiptPayDate") var date: String,
    // 文件
    var files: List<FileEntity>?
)
