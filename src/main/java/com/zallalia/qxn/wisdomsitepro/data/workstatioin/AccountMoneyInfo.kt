/*
 * Six mutable Double amounts, three prefixed rec and three prefixed pay.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class AccountMoneyInfo(
    var recContractMoney: Double,
    var recMoney: Double,
    var recNotMoney: Double,
    var payContractMoney: Double,
    var payMoney: Double,
    var payNotMoney: Double
)
