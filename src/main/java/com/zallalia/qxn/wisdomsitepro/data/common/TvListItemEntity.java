/*
 * Title and content pair, both public and set together by the constructor.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

public class TvListItemEntity {
    public String title;
    public String content;

    public TvListItemEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
