/*
 * Small helper; stringIsNull treats both null and the empty string as empty.
 */
package com.fenmevo.tool;

/**
 * 简单工具集合
 */

public class NormalUtils {
    //字符串是否为空
    public static boolean stringIsNull(String value){
        if(value == null || value.equals("")){
            return true;
        }else{
            return false;
        }
    }
}
