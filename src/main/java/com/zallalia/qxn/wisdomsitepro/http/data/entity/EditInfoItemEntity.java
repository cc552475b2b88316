/*
 * Describes one editable text row: a title, the current detail, a hint, a length limit, a request
 * field name in jsonStr, an arrow flag and a dictType. It is Serializable, so a whole row can go
 * through Java serialization. Seven constructors each set a different subset of fields, and any
 * field a constructor skips keeps its declared default.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

import java.io.Serializable;

/**
 * 修改文字信息实体类
 */
public class EditInfoItemEntity implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String detail;
    /**
     * 提示语
     */
    private String hint = "待完善";
    /**
     * 最长字数
     */
    private int maxLength = -1;
    /**
     * 请求字段
     */
    private String jsonStr;
    /**
     * 是否显示右箭头
     */
    private boolean showArrow = true;
    /**
     * 选择类型的字段
     */
    private int dictType = -1;

    /**
     * Apart from the full constructor, this is the only one that sets dictType. The hint keeps its
     * default, maxLength stays -1 and showArrow stays true.
     */
    public EditInfoItemEntity(String title, String detail, int dictType, String jsonStr) {
        this.title = title;
        this.detail = detail;
        this.dictType = dictType;
        this.jsonStr = jsonStr;
    }

    /**
     * Sets only title, detail and jsonStr. For example, maxLength then reads -1, dictType reads -1
     * and showArrow reads true.
     */
    public EditInfoItemEntity(String title, String detail, String jsonStr) {
        this.title = title;
        this.detail = detail;
        this.jsonStr = jsonStr;
    }

    public EditInfoItemEntity(String title, String detail, String jsonStr, int maxLength) {
        this.title = title;
        this.detail = detail;
        this.jsonStr = jsonStr;
        this.maxLength = maxLength;
    }

    public EditInfoItemEntity(String title, String detail, String hint, int maxLength, String jsonStr, boolean showArrow, int dictType) {
        this.title = title;
        this.detail = detail;
        this.hint = hint;
        this.maxLength = maxLength;
        this.jsonStr = jsonStr;
        this.showArrow = showArrow;
        this.dictType = dictType;
    }

    public EditInfoItemEntity(String title, String detail, String jsonStr, int maxLength, boolean showArrow) {
        this.title = title;
        this.detail = detail;
        this.jsonStr = jsonStr;
        this.maxLength = maxLength;
        this.showArrow = showArrow;
    }

    /**
     * The argument order differs from the full constructor: here hint comes third, then jsonStr,
     * then maxLength.
     */
    public EditInfoItemEntity(String title, String detail, String hint, String jsonStr, int maxLength) {
        this.title = title;
        this.detail = detail;
        this.jsonStr = jsonStr;
        this.hint = hint;
        this.maxLength = maxLength;
    }

    /**
     * Leaves jsonStr null, keeps maxLength and dictType at -1 and keeps the default hint.
     */
    public EditInfoItemEntity(String title, String detail, boolean showArrow) {
        this.title = title;
        this.detail = detail;
        this.showArrow = showArrow;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getHint() {
        return hint;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    /**
     * Returns -1 unless a constructor that takes maxLength set it.
     */
    public int getMaxLength() {
        return maxLength;
    }

    public boolean getShowArrow() {
        return showArrow;
    }

    public int getDictType() {
        return dictType;
    }
}
