package com.lanlelio.v2.bean;

/**
 * Parameters of video recording. Width and height are given portrait; a landscape recording
 * swaps them.
 */
public class RecordVideoParam {
    private int width = 720;
    private int height = 1280;
    /** Frames per second. */
    private int frame = 25;
    /** Bits per second. */
    private int bit = 2000 * 1000;
    /** Seconds between key frames. */
    private int iFrameSpace = 1;
    /** Seconds of video per file before a new file is started. */
    private int packageSpace = 300;
    /** Seconds kept from before the start of a recording; 0 for none. */
    private int preTime = 0;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrame() {
        return frame;
    }

    public int getBit() {
        return bit;
    }

    public int getiFrameSpace() {
        return iFrameSpace;
    }

    public int getPackageSpace() {
        return packageSpace;
    }

    public int getPreTime() {
        return preTime;
    }
}
