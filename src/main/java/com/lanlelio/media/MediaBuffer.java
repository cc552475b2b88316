package com.lanlelio.media;

import android.media.MediaCodec;

/**
 * A copy of one encoded frame waiting to be written to a file.
 */
public class MediaBuffer {
    /** Media type of the frame: 1 audio, 2 video. */
    private int mMediaType;
    private final byte[] mBuffer;
    private MediaCodec.BufferInfo mInfo;

    public MediaBuffer(int size) {
        mBuffer = new byte[size];
    }

    /**
     * Copies the first size bytes of data.
     */
    public void CopyBuffer(byte[] data, int size) {
        System.arraycopy(data, 0, mBuffer, 0, size);
    }

    public byte[] GetBuffer() {
        return mBuffer;
    }

    public void SetMediaType(int type) {
        mMediaType = type;
    }

    public int GetMediaType() {
        return mMediaType;
    }

    public void SetInfo(MediaCodec.BufferInfo info) {
        mInfo = info;
    }

    public MediaCodec.BufferInfo GetInfo() {
        return mInfo;
    }
}
