/*
 * Integer tags naming the reader's menu functions, such as the type passed to the item-click
 * callback; functions use 1 to 7, while selectedItemIndex_position is 0.
 */
package com.fenmevo.bean;

/**
 * 电子签章阅读器功能菜单 tag
 */
public class AztFunctionTag {
    public static final int azt_Signature = 1;             //签名
    public static final int azt_Handwritten = 2;           //手写签名
    public static final int azt_BatchValidation = 3;       //批量验证
    public static final int azt_AnnotImage = 4;            //图签
    public static final int azt_SavePDFfile = 5;           //保存pdf
    public static final int close_PDF = 6;                 //关闭pdf

    public static final int azt_ShowDialog = 7;            //弹框
    public static final int selectedItemIndex_position=0;   //用于获取点击的条目

}
