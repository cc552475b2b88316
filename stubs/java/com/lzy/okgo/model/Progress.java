// Stand-in for OkGo (com.lzy.okgo, not served): how far a download has got.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes received so far. */
    public long currentSize;
    /** Bytes expected in total, -1 when the server does not say. */
    public long totalSize;
    /** currentSize / totalSize, 0 while the total is unknown. */
    public float fraction;
    /** Why the download failed; null while it goes well. */
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
