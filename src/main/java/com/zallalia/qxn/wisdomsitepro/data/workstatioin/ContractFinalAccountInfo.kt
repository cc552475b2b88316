/*
 * Carries a final cost record for a contract: a numeric contract amount plus nullable note and
 * money strings.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class ContractFinalAccountInfo(
    var contractMoney: Double,
    var finalCostId: String,
    var note: String?,
    var auditMoney: String?,
    var auditedMoney: String?,
    var differMoney: String?
)
