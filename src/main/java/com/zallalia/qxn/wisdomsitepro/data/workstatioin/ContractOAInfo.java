package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 审批人。
 * Only imported by SelectApproverAdaer; no caller reads a member of it.
 */
public class ContractOAInfo {
}
