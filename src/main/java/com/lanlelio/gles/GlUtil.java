/*
 * Builds the GL objects that the drawing classes use: linked shader programs, direct float buffers
 * for vertex data, and 2D textures filled from Bitmaps. createProgram compiles both shaders
 * through loadShader, links them and frees the intermediate objects on every failure path, so a
 * caller only has to check for 0. The class keeps no state of its own; TAG only labels log lines.
 */
package com.lanlelio.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GLES 2.0 helpers. All of them must run on a thread with a current GL context.
 */
public final class GlUtil {
    private static final String TAG = "GlUtil";

    private GlUtil() {
    }

    /**
     * Compiles and links a program; returns 0 when either step fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        // The vertex shader is compiled first; if it fails, nothing else has been created yet, so
        // returning 0 here leaks nothing.
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // The vertex shader already exists at this point and has to be deleted before giving up,
        // or it would outlive the failed call.
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Both shaders are attached, so deleting them only marks them; GL frees them together with
        // the program. Doing this before the link check means the failure path below has only the
        // program left to delete.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            // The info log is read before glDeleteProgram, as deleting the program discards it.
            Log.e(TAG, "link program failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 (GL_FALSE) means the compile failed; the log is again read before the
        // shader is deleted.
        if (compiled[0] == 0) {
            Log.e(TAG, "compile shader " + type + " failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float: the 8-float quad takes 32 bytes. glVertexAttribPointer reads from
        // a direct buffer in native byte order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end of the data; rewinding to 0 lets GL read from the
        // first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Uploads the bitmap into a new 2D texture and returns its id; recycles the bitmap when asked.
     */
    public static int createTextureFromBitmap(Bitmap bitmap, boolean releaseBitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Level 0 with border 0, and the format follows the bitmap's config. GL keeps its own copy
        // of the pixels, which is why the bitmap can be recycled below.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (releaseBitmap) {
            bitmap.recycle();
        }
        return textures[0];
    }
}
