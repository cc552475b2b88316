/*
 * Holds a contract type setting; every field has a default, allowing no-argument construction.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class ContractSettingInfo(
        var contractTypeId: String="",
        var contractType: Int=0,
        var contractChildrenName: String=""
)
