/*
 * BaseEntity subtype pairing an optional mark with a list of title and content items.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import java.util.ArrayList;
import java.util.List;

public class TvListEntity extends BaseEntity {
    public String mark;
    public List<TvListItemEntity> tvList = new ArrayList<>();

    public TvListEntity(String mark, List<TvListItemEntity> tvList) {
        this.mark = mark;
        this.tvList = tvList;
    }

    /**
     * Leaves mark null and replaces the default list, so a null argument makes tvList null.
     */
    public TvListEntity(List<TvListItemEntity> list) {
        this.tvList = list;
    }
}
