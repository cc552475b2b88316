package com.lanlelio.media;

import android.media.MediaFormat;

/**
 * A decoder of received media.
 */
public interface IMediaDecoder {

    /** 0 on success. */
    int open();

    void close();

    /** Drops what is queued for output. */
    void pause();

    /** Decodes one packet of size bytes with its presentation time in ms; 0 on success. */
    int Decode(byte[] data, int size, long pts);

    MediaFormat GetFormat();

    /** Frames per second of the stream; 0 when it has no frame rate. */
    default int GetFps() {
        return 0;
    }
}
