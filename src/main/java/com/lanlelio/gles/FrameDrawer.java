package com.lanlelio.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Draws camera frames (the texture of a SurfaceTexture) into the current viewport, turned by a
 * multiple of 90 degrees. Must be made and used on one GL thread.
 */
public class FrameDrawer {

    private AbstractProgram mProgram;
    private final float[] mMvpMatrix = new float[16];
    private final int[] mViewport = new int[4];

    public FrameDrawer(AbstractProgram program) {
        mProgram = program;
    }

    /**
     * Makes a texture of the program's target for a SurfaceTexture to fill.
     */
    public int createTextureObject() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int target = mProgram.getTextureTarget();
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return textures[0];
    }

    /**
     * Draws the frame turned clockwise by rotation degrees. With fullRect the frame fills the
     * viewport; without it a frame turned by 90 or 270 degrees keeps the proportions it had in
     * the unturned viewport and is centred with black bars.
     */
    public void drawFrame(int textureId, float[] texMatrix, int rotation, boolean fullRect) {
        Matrix.setIdentityM(mMvpMatrix, 0);
        if (!fullRect && rotation % 180 != 0) {
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, mViewport, 0);
            float w = mViewport[2];
            float h = mViewport[3];
            if (w > 0 && h > 0) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                // The turned frame is h wide and w high in the proportions of the viewport.
                if (w > h) {
                    Matrix.scaleM(mMvpMatrix, 0, (h * h) / (w * w), 1f, 1f);
                } else {
                    Matrix.scaleM(mMvpMatrix, 0, 1f, (w * w) / (h * h), 1f);
                }
            }
        }
        if (rotation % 360 != 0) {
            Matrix.rotateM(mMvpMatrix, 0, -rotation, 0f, 0f, 1f);
        }
        mProgram.draw(textureId, mMvpMatrix, texMatrix);
    }

    public void release() {
        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
    }
}
