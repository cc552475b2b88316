/*
 * Holds two boolean flags, ali and wx, behind plain accessors. Each reads false until set, so an
 * unset account reads as not bound.
 */
package com.zallalia.qxn.wisdomsitepro.data;

/**
 * 第三方账号绑定状态（user/bindList.do）：支付宝、微信是否已绑定
 */
public class ThirdPartBindInfo {

    private boolean ali;
    private boolean wx;

    public boolean isAli() {
        return ali;
    }

    public void setAli(boolean ali) {
        this.ali = ali;
    }

    public boolean isWx() {
        return wx;
    }

    public void setWx(boolean wx) {
        this.wx = wx;
    }
}
