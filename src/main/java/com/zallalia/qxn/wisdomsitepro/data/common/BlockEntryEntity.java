/*
 * BaseEntity subtype with one entry name, public and changeable after construction.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

public class BlockEntryEntity extends BaseEntity {
    public String entryName;

    public BlockEntryEntity(String entryName) {
        this.entryName = entryName;
    }
}
