package com.lanlelio.media;

/**
 * Events of a recording.
 */
public interface JMediaRecorderListener {

    /**
     * msg is a MediaMsgListener.MediaEvent ordinal, ext its detail.
     */
    void onMediaRecorderEvent(int msg, int ext);

    /**
     * A finished file, by its full path.
     */
    void notifyPackage(String packageName);
}
