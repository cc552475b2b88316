/*
 * Carries the message and the phone and QQ contacts shown when a project exceeds its head-count
 * limit; each getter returns "" for null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 超出项目人数上限时的联系方式
 */
public class ExceedNumInfo {
    private String msg;//提示信息
    private String phone;//联系电话
    private String qq;//联系QQ

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }
}
