/*
 * Serializable menu entry holding an image resource id and a label; HorizontalAdapter reads both
 * for each row, and the boxed image id is null until set.
 */
package com.fenmevo.bean;

import java.io.Serializable;

/**
 * 电子签章阅读器功能条目：图标与文字
 */
public class AztReaderUiBean implements Serializable {
    Integer functionImg;
    String functionTxt;

    public Integer getFunctionImg() {
        return functionImg;
    }

    public void setFunctionImg(Integer functionImg) {
        this.functionImg = functionImg;
    }

    public String getFunctionTxt() {
        return functionTxt;
    }

    public void setFunctionTxt(String functionTxt) {
        this.functionTxt = functionTxt;
    }
}
