package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity

/**
 * 合同详情
 */
data class ContractDetail(
    var contractInfo: ContractInfo,
    var contractFiles: List<FileEntity>?
) {

    /**
     * 合同信息
     */
    data class ContractInfo(
        // 备注
        var note: String,
        // 是否重大合同
        var isMajorContract: Int,
        // 签约时间
        var signDate: String,
        // 乙方代表
        var unitBDeputyName: String,
        // 甲方代表
        var unitADeputyName: String,
        // 甲方单位
        var unitA: String,
        // 乙方单位
        var unitB: String,
        // 合同说明
        var contractName: String,
        // 合同金额
        var contractMoney: String,
        // 类型名称
        var contractChildrenName: String,
        // 合同编号
        var contractCode: String,
        // 合同方式
        var paymentType: Int,
        // 类型id
        var contractTypeId: String
    )
}
