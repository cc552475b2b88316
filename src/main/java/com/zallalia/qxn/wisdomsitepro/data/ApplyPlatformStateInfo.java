/*
 * Plain holder of public int application flags, with PASS and NO_PASS as named status values;
 * unset flags stay 0, matching neither.
 */
package com.zallalia.qxn.wisdomsitepro.data;

/**
 * @remark: 申请入驻平台信息
 */
public class ApplyPlatformStateInfo {

    public static final int PASS = 1;//通过

    public static final int NO_PASS = 2;//不通过
    public int isServiceProvider;
    public int isServiceProviderApproval;
    public int isServiceProviderInfo;
    public int isHardApplication;
    public int isHardApplicationApproval;
    public int isSoftApplication;
    public int isSoftApplicationApproval;


}
