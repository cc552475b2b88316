package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class ContractReceiptPayInfo(
        var contractId: String,// 合同ID
        var contractCode: String,// 合同编号
        var contractName: String,// 合同名称
        var signDate: String,// 合同签订时间
        var unitA: String,// A单位
        var unitB: String,// B单位
        var contractMoney: String,// 合同金额
        var isMajorContract: Int// 是否重大合同
)
