/*
 * Serializable menu configuration pairing the function entries to show with a display count that
 * is 5 until setShowNumber changes it; the entry list starts null.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电子签章阅读器菜单配置
 * 1、显示的功能条目
 * 2、显示个数 @showNumber，默认是5
 */
public class AztReaderBeans implements Serializable {
    List<AztReaderUiBean> uiBeans;
    int showNumber = 5;

    public List<AztReaderUiBean> getUiBeans() {
        return uiBeans;
    }

    public void setUiBeans(List<AztReaderUiBean> uiBeans) {
        this.uiBeans = uiBeans;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }
}
