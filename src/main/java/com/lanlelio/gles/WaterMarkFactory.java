package com.lanlelio.gles;

/**
 * Makes the watermark drawer of an encoder. It is called on the encoder's GL thread, so the drawer
 * can create its GL objects there; null means no watermark.
 */
public interface WaterMarkFactory {

    AbstractDrawer createWaterMarkDrawer();
}
