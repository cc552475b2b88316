/*
 * Seven public string fields for one person record, none defaulted, so any may be null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

public class SecurityOfficerInfo {

    public String idcard;
    public String id;
    public String name;
    public String title;
    public String major;
    public String deptId;
    public String sex;
}
