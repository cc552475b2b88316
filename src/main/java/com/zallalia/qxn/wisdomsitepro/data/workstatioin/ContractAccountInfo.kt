/*
 * Holds one contract's details, with every property required and mutable; money amounts, the sign
 * date and the major-contract flag are kept as strings, and paymentType as an Int.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

/**
 * As a data class, equals and hashCode use all fourteen properties, so changing any var alters the
 * instance's hash.
 */
data class ContractAccountInfo(
        var contractId: String,
        /**
         * 合同编号
         */
        var contractCode: String,
        /**
         * 支付方式
         */
        var paymentType: Int,
        /**
         * 合同名称
         */
        var contractName: String,
        /**
         * 单位甲
         */
        var unitA: String,
        /**
         * 单位甲法人
         */
        var unitADeputyName: String,
        /**
         * 单位乙
         */
        var unitB: String,
        /**
         * 单位乙法人
         */
        var unitBDeputyName: String,
        /**
         * 合同金额
         */
        var contractMoney: String,
        /**
         * 签订时间
         */
        var signDate: String,
        /**
         * 合同正文
         */
        var note: String,
        /**
         * 是否大型合同
         */
        var isMajorContract: String,
        /**
         * 已收款金额
         */
        var eceiptPayMoney: String,
        /**
         * 未收款金额
         */
        var notEceiptPayMoney: String
)
