/*
 * Pairs a plan's name and ID, read from the same JSON keys ContractPlanInfo uses.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import com.google.gson.annotations.SerializedName

data class PlanInfo(
        @SerializedName("eceiptPayPlanName")
        var name: String,//名称
        @SerializedName("eceiptPayPlanId")
        var id: String//ID
)
