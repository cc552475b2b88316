/*
 * Mutable data holder for one ReceiptPayDetail entry, with its plan, contract, money, date and
 * attached files.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity

/**
 * Money and date stay plain Strings; files may be null, which differs from an empty list.
 */
data class ReceiptPayDetail(var eceiptPayPlanName: String, var contractId: String, var eceiptPayName: String, var eceiptPayUnit: String, var eceiptPayPeople: String,
                            var eceiptPayMsg: String, var eceiptPayMoney: String, var eceiptPayDate: String, var eceiptPayPlanId: String, var files: List<FileEntity>?)
