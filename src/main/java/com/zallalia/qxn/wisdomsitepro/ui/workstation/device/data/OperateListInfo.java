package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 设备操作台账列表项。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class OperateListInfo {
    private String equipName;//设备名称
    private String operatStartTime;//操作时间
    private String equipModel;//型号/规格
    private String equipCode;//设备编号
    private String operatAddress;//使用地点
    private String operatTimes;//使用时长(分钟)
    private String operator;//操作人
    private String remark;//备注

    public String getEquipName() {
        return equipName;
    }

    public String getOperatStartTime() {
        return operatStartTime;
    }

    public String getEquipModel() {
        return equipModel;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public String getOperatAddress() {
        return operatAddress;
    }

    public String getOperatTimes() {
        return operatTimes;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }
}
