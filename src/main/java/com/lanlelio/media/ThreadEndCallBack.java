package com.lanlelio.media;

/**
 * Runs on a worker thread after its loop has ended.
 */
public interface ThreadEndCallBack {

    void threadEnd();
}
