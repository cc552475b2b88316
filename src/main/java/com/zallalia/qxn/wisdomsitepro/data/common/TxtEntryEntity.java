/*
 * BaseEntity subtype with one public entry name set by its constructor.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

public class TxtEntryEntity extends BaseEntity {
    public String entryName;

    public TxtEntryEntity(String entryName) {
        this.entryName = entryName;
    }
}
