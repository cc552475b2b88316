// Stand-in for playerbase (com.kk.taurus, not served): what a video view is asked to play.
package com.kk.taurus.playerbase.entity;

import android.net.Uri;

public class DataSource {

    private Uri uri;
    private String title;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
