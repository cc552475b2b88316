/*
 * Describes one settings row by title and detail, plus three optional values. These are a target
 * Activity class (null by default), an arrow flag (true by default) and a margin flag (false by
 * default). Five constructors each set a different subset, and the rest keep these defaults.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

import android.app.Activity;

/**
 * 设置Model项实体
 */
public class SettingItemEntity {
    private String title;
    private String detail;
    private Class<? extends Activity> clazz = null;
    private boolean showArrow = true;
    private boolean showMargin;

    public SettingItemEntity(String title, String detail, Class<? extends Activity> clazz) {
        this.title = title;
        this.detail = detail;
        this.clazz = clazz;
    }

    public SettingItemEntity(String title, String detail, Class<? extends Activity> clazz, boolean showArrow) {
        this.title = title;
        this.detail = detail;
        this.clazz = clazz;
        this.showArrow = showArrow;
    }

    /**
     * Leaves clazz null, so getClazz returns null for rows built this way.
     */
    public SettingItemEntity(String title, String detail, boolean showArrow) {
        this.title = title;
        this.detail = detail;
        this.showArrow = showArrow;
    }

    /**
     * Compared with the (title, detail, clazz, boolean) form, putting the boolean before clazz
     * sets showMargin instead of showArrow, and showArrow stays true.
     */
    public SettingItemEntity(String title, String detail, boolean showMargin, Class<? extends Activity> clazz) {
        this.title = title;
        this.detail = detail;
        this.showMargin = showMargin;
        this.clazz = clazz;
    }

    /**
     * The row shows an arrow, has no margin and has a null clazz.
     */
    public SettingItemEntity(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public Class<? extends Activity> getClazz() {
        return clazz;
    }

    public boolean getShowArrow() {
        return showArrow;
    }

    public boolean isShowMargin() {
        return showMargin;
    }
}
