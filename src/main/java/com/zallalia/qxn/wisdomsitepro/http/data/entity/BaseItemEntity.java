/*
 * Describes one list item by a title, an int resource id, an Activity class and an optional number
 * String. All four are fixed at construction and read only through getters.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

import android.app.Activity;

public class BaseItemEntity {
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String number;
    /**
     * 资源id
     */
    private int resID;
    /**
     * 跳转之后的activity
     */
    private Class<? extends Activity> clazz;

    /**
     * Leaves number unset, so getNumber returns null for items built this way.
     */
    public BaseItemEntity(String title, int resID, Class<? extends Activity> clazz) {
        this.title = title;
        this.resID = resID;
        this.clazz = clazz;
    }

    public BaseItemEntity(String title, int resID, Class<? extends Activity> clazz, String number) {
        this.title = title;
        this.number = number;
        this.resID = resID;
        this.clazz = clazz;
    }

    public String getTitle() {
        return title;
    }


    public String getNumber() {
        return number;
    }


    public int getResID() {
        return resID;
    }


    /**
     * Returned exactly as passed in, so it is null if the constructor received null.
     */
    public Class<? extends Activity> getClazz() {
        return clazz;
    }

}
