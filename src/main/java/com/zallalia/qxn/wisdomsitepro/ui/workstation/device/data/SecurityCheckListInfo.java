package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 安检记录列表项。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class SecurityCheckListInfo {
    private String id;
    private String name;//设备名称
    private String securityStatus;//"1"完成 "2"未完成 "3"其他
    private String checkTime;//检查日期
    private String specification;//型号/规格
    private String securityTypeName;//安检类型
    private String checkName;//检查人员

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSecurityStatus() {
        return securityStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSecurityTypeName() {
        return securityTypeName;
    }

    public String getCheckName() {
        return checkName;
    }
}
