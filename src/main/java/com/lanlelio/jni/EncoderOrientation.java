package com.lanlelio.jni;

/**
 * Orientation of the encoded pictures. The network encoder and the record encoder are set apart:
 * MstActivity sets the network one, and the renderer sets the record one from the shape of its
 * draw area. A landscape encoder takes the long side of the format as its width.
 */
public class EncoderOrientation {

    private static final EncoderOrientation INSTANCE = new EncoderOrientation();

    private volatile boolean encoderLandscape;
    private volatile boolean recEncoderLandscape;
    /** The network encoder draws the camera picture over the whole frame. */
    private volatile boolean full = true;

    private EncoderOrientation() {
    }

    public static EncoderOrientation instance() {
        return INSTANCE;
    }

    public void setEncoderOrientation(boolean landscape) {
        encoderLandscape = landscape;
    }

    public boolean isEncoderLandscape() {
        return encoderLandscape;
    }

    public void setRecEncoderLandscape(boolean landscape) {
        recEncoderLandscape = landscape;
    }

    public boolean isRecEncoderLandscape() {
        return recEncoderLandscape;
    }

    public boolean isFull() {
        return full;
    }
}
