/*
 * Mutable summary record pairing trueEceiptPayId with its plan id, date, message, money and name.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class ReceiptPayInfo(var trueEceiptPayId: String, var eceiptPayPlanId: String, var eceiptPayDate: String, var eceiptPayMsg: String,
                          var eceiptPayMoney: String, var eceiptPayName: String)
