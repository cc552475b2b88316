/*
 * Contract for items whose checked flag can be read and set.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

/**
 * @remark: 是否勾选实体
 */
public interface CheckableEntity {
    boolean isChecked();

    void setChecked(boolean checked);
}
