/*
 * BaseEntity subtype with image strings and file entries.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import java.util.ArrayList;
import java.util.List;

public class ImageListEntity extends BaseEntity {
    public List<String> listImages = new ArrayList<>();
    public List<FileEntity> listEnclosureInfos = new ArrayList<>();

    /**
     * Replaces the initial empty list with the argument, so passing null leaves listEnclosureInfos
     * null.
     */
    public ImageListEntity(List<FileEntity> list) {
        listEnclosureInfos = list;
    }
}
