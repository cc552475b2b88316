package com.lanlelio.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture over a quad. TEXTURE_2D samples an ordinary texture,
 * TEXTURE_EXT an external (camera SurfaceTexture) one. Must be made and used on one GL thread.
 */
public abstract class AbstractProgram {

    public enum ProgramType {
        TEXTURE_2D,
        TEXTURE_EXT
    }

    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    /** Full-viewport quad as a triangle strip. */
    private static final float[] QUAD = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    protected final ProgramType mProgramType;
    private final int mTextureTarget;
    private int mProgramHandle;
    private final int muMVPMatrixLoc;
    private final int muTexMatrixLoc;
    private final int maPositionLoc;
    private final int maTextureCoordLoc;
    private final FloatBuffer mVertexBuffer = GlUtil.createFloatBuffer(QUAD);
    private final FloatBuffer mTexCoordBuffer;

    protected AbstractProgram(ProgramType programType, String vertexShader, String fragmentShader, float[] texCoords) {
        mProgramType = programType;
        mTextureTarget = programType == ProgramType.TEXTURE_EXT
                ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        mTexCoordBuffer = GlUtil.createFloatBuffer(texCoords);
        mProgramHandle = GlUtil.createProgram(vertexShader, fragmentShader);
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program " + programType);
        }
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
    }

    public ProgramType getProgramType() {
        return mProgramType;
    }

    /**
     * Target that the textures of this program bind to.
     */
    public int getTextureTarget() {
        return mTextureTarget;
    }

    /**
     * Draws the texture over the whole viewport.
     */
    public void draw(int textureId) {
        draw(textureId, IDENTITY, IDENTITY);
    }

    /**
     * Draws the texture over the quad moved by mvpMatrix, sampled through texMatrix.
     */
    public void draw(int textureId, float[] mvpMatrix, float[] texMatrix) {
        GLES20.glUseProgram(mProgramHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTarget, textureId);
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, mTexCoordBuffer);
        beforeDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        afterDraw();
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(mTextureTarget, 0);
        GLES20.glUseProgram(0);
    }

    /** GL state a program needs just around its draw call. */
    protected void beforeDraw() {
    }

    protected void afterDraw() {
    }

    public void release() {
        if (mProgramHandle != 0) {
            GLES20.glDeleteProgram(mProgramHandle);
            mProgramHandle = 0;
        }
    }
}
