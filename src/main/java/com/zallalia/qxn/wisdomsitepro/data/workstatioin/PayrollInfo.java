package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 工资单
 */
public class PayrollInfo {
    public String id;
    public String personId;//劳务人员ID
    public String personName;
    public String teamName;//班组
    public String payMonth;//月份 yyyy-MM
    public String payable;//应发
    public String actualPay;//实发
    public int payStatus;//1已发放
}
