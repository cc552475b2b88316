/*
 * Holds a URL and a title for a web page. Both setters return this object so calls can be chained,
 * as in new WebEntity().setWebUrl(u).setWebTitle(t).
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

public class WebEntity {
    private String mWebUrl;
    private String mWebTitle;

    public String getWebUrl() {
        return mWebUrl;
    }

    public WebEntity setWebUrl(String mUrl) {
        this.mWebUrl = mUrl;
        return WebEntity.this;
    }

    public String getWebTitle() {
        return mWebTitle;
    }

    public WebEntity setWebTitle(String mWebTitle) {
        this.mWebTitle = mWebTitle;
        return WebEntity.this;
    }
}
