/*
 * Supplies AbstractProgram with its shader pair: one vertex shader for both program types and a
 * fragment shader chosen by type, which samples either a plain 2D texture or an external one.
 * Subclasses can pass their own texture coordinates for the quad corners.
 */
package com.lanlelio.gles;

/**
 * Draws a texture unchanged: an external camera texture (TEXTURE_EXT) or a 2D one (TEXTURE_2D).
 */
public class Texture2dProgram extends AbstractProgram {

    /**
     * Positions are moved by uMVPMatrix and texture coordinates by uTexMatrix; only xy of the
     * transformed coordinate reaches the fragment shader.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";

    /**
     * sTexture is never set, so it keeps the default unit 0, which is the unit
     * AbstractProgram.draw activates before binding.
     */
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /**
     * The extension directive has to come before any other code, and samplerExternalOES is the
     * sampler type that can read a GL_TEXTURE_EXTERNAL_OES texture.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /** Texture coordinates of the quad corners, GL orientation (t = 0 at the bottom). */
    private static final float[] TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    public Texture2dProgram(ProgramType programType) {
        this(programType, TEX_COORDS);
    }

    /**
     * BitmapTexture2dProgram passes its flipped coordinates through here; only the fragment shader
     * depends on the type, so both types share the vertex shader.
     */
    protected Texture2dProgram(ProgramType programType, float[] texCoords) {
        super(programType, VERTEX_SHADER,
                programType == ProgramType.TEXTURE_EXT ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D, texCoords);
    }
}
