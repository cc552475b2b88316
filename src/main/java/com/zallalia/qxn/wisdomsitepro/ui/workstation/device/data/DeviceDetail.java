package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 设备详情。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class DeviceDetail {
    private String name;//设备名称
    private int flowStatus;//1进场 其他退场
    private String code;//编号
    private String specification;//型号
    private String simNum;//SIM卡号
    private String power;//额定功率(kw/小时)
    private String price;//单价(元/小时)
    private int joinStatus;//1已接入IOT
    private String type;//设备类型
    private String manufactor;//厂家
    private String froms;//设备来源 "1"自备 其他租赁
    private String leaseManufactorName;//租赁公司
    private String remark;//备注

    public String getName() {
        return name;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public String getCode() {
        return code;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSimNum() {
        return simNum;
    }

    public String getPower() {
        return power;
    }

    public String getPrice() {
        return price;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getType() {
        return type;
    }

    public String getManufactor() {
        return manufactor;
    }

    public String getFroms() {
        return froms;
    }

    public String getLeaseManufactorName() {
        return leaseManufactorName;
    }

    public String getRemark() {
        return remark;
    }
}
