/*
 * BaseEntity subtype carrying only a float height given at construction.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

public class DividerEntity extends BaseEntity {
    public float height;

    public DividerEntity(float height) {
        this.height = height;
    }
}
