package com.lanlelio.gles;

import android.opengl.GLES20;

/**
 * Draws a texture made from a Bitmap over what is already drawn, honouring its alpha. Bitmap rows
 * are uploaded top first, so the texture is sampled upside down to stand upright.
 */
public class BitmapTexture2dProgram extends Texture2dProgram {

    private static final float[] BITMAP_TEX_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public BitmapTexture2dProgram(ProgramType programType) {
        super(programType, BITMAP_TEX_COORDS);
    }

    @Override
    protected void beforeDraw() {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    protected void afterDraw() {
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
