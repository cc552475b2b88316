/*
 * Carries one public int, the list type, which the constructor sets.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 选择接收人时某一列表有了选择，type 为发出选择的列表类型
 */
public class SelectReceiverEvent {

    public int type;

    public SelectReceiverEvent(int type) {
        this.type = type;
    }
}
