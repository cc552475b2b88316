package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

import java.util.List;

/**
 * 安检详情。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class SecurityDetail {
    private String name;//设备名称
    private String devStatus;//"1"进场 其他退场
    private String devNumber;//编号
    private String specification;//型号/规格
    private String securityStatus;//"1"完成 "2"未完成 其他
    private String securityTypeName;//安检类型
    private String securityPosition;//施工部位
    private String remark;//备注
    private List<Item> recordReqs;//安检项

    public String getName() {
        return name;
    }

    public String getDevStatus() {
        return devStatus;
    }

    public String getDevNumber() {
        return devNumber;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSecurityStatus() {
        return securityStatus;
    }

    public String getSecurityTypeName() {
        return securityTypeName;
    }

    public String getSecurityPosition() {
        return securityPosition;
    }

    public String getRemark() {
        return remark;
    }

    public List<Item> getRecordReqs() {
        return recordReqs;
    }

    /**
     * 一个检查项的结果
     */
    public static class Item {
        private String name;//检查项名称
        private String status;//"1"合格 其他不合格
        private String info;//详情

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getInfo() {
            return info;
        }
    }
}
