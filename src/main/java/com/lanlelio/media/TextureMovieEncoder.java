/*
 * Redraws the camera's texture on a private thread into the input surface of an IViewVideoEncoder.
 * start opens the encoder, starts the HandlerThread and blocks until prepareGl has built the EGL
 * context and window surface there. Each frameAvailable reads the texture matrix and timestamp on
 * the caller's thread and posts drawFrame. stop posts the final handleTextureFrame(true) and
 * releaseGl, joins the thread, then closes the encoder. The EGL fields are touched only on the
 * encoder thread; rotation, fill mode and the pending flag are volatile for the calling threads.
 */
package com.lanlelio.media;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import com.lanlelio.gles.AbstractDrawer;
import com.lanlelio.gles.AbstractProgram;
import com.lanlelio.gles.FrameDrawer;
import com.lanlelio.gles.Texture2dProgram;
import com.lanlelio.gles.WaterMarkFactory;
import com.lanlelio.v2.debug.MLog;

import java.util.concurrent.CountDownLatch;

/**
 * Encodes the camera texture to H.264. A thread of its own holds an EGL context shared with the
 * camera's (so the camera texture can be drawn there) and a window surface on the input Surface
 * of an IViewVideoEncoder. Each frameAvailable draws the newest camera picture (turned by the set
 * rotation) and the watermark into that surface and drains the encoder, whose listeners then get
 * the frame. Frames that come while the thread is still busy are skipped.
 */
public class TextureMovieEncoder {
    private static final String TAG = "TextureMovieEncoder";
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * Fixed encoder settings. Width and height also set the viewport, a null sharedContext means
     * no sharing, and a null waterMarkFactory means no watermark.
     */
    public static class EncoderConfig {
        final int width;
        final int height;
        final int frameRate;
        final int bitRate;
        final int iFrameInterval;
        final EGLContext sharedContext;
        final WaterMarkFactory waterMarkFactory;

        public EncoderConfig(int width, int height, int frameRate, int bitRate, int iFrameInterval,
                             EGLContext sharedContext, WaterMarkFactory waterMarkFactory) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.bitRate = bitRate;
            this.iFrameInterval = iFrameInterval;
            this.sharedContext = sharedContext;
            this.waterMarkFactory = waterMarkFactory;
        }
    }

    /**
     * Only usable in a context that shares with the one owning this texture, so sharedContext must
     * be the camera's.
     */
    private final int mTextureId;
    private EncoderConfig mConfig;
    private IViewVideoEncoder mEncoder;
    private HandlerThread mThread;
    private Handler mHandler;
    private volatile boolean mFullRect = true;
    private volatile int mRotation;
    /**
     * Set by frameAvailable and cleared when the posted runnable begins, so at most one draw waits
     * in the queue; frames arriving meanwhile are dropped, not queued.
     */
    private volatile boolean mFramePending;

    // used on the encoder thread only
    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
    private FrameDrawer mFrameDrawer;
    private AbstractDrawer mWaterMark;
    private final float[] mTexMatrix = new float[16];

    /**
     * textureId is the camera's external texture in the shared context.
     */
    public TextureMovieEncoder(int textureId) {
        mTextureId = textureId;
    }

    /**
     * Opens the encoder and prepares the GL side on the encoder thread; false when either fails.
     */
    public boolean start(EncoderConfig config) {
        mConfig = config;
        mEncoder = new IViewVideoEncoder(config.width, config.height, config.frameRate, config.bitRate,
                config.iFrameInterval);
        // A nonzero result is failure; mEncoder is nulled so stop will not close it, and no thread
        // is started.
        if (mEncoder.open() != 0) {
            mEncoder = null;
            return false;
        }
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // The runnable writes its result into this one-slot array; the latch's countDown/await
        // pairing makes that write visible here once await returns.
        final boolean[] ok = new boolean[1];
        final CountDownLatch latch = new CountDownLatch(1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ok[0] = prepareGl();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            return false;
        }
        return ok[0];
    }

    public IViewVideoEncoder getEncoder() {
        return mEncoder;
    }

    public void setFullRect(boolean fullRect) {
        mFullRect = fullRect;
    }

    /** Clockwise degrees the camera picture is turned by in the encoded frames. */
    public void rotate(int degree) {
        mRotation = degree;
    }

    /**
     * Called on the GL thread that updated the SurfaceTexture; the frame is drawn on the encoder
     * thread.
     */
    public void frameAvailable(SurfaceTexture surfaceTexture) {
        // Read once because stop nulls mHandler from another thread, so the check and the post use
        // the same handler.
        Handler handler = mHandler;
        if (handler == null || mFramePending) {
            return;
        }
        // A fresh array per frame, since the runnable runs later and the next frame must not
        // overwrite it.
        final float[] matrix = new float[16];
        // The matrix and timestamp belong to the latest updateTexImage, so they are taken here on
        // the GL thread, not on the encoder thread.
        surfaceTexture.getTransformMatrix(matrix);
        final long timestampNs = surfaceTexture.getTimestamp();
        mFramePending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before drawing, so the next frame can be queued while this one is still
                // being drawn.
                mFramePending = false;
                drawFrame(matrix, timestampNs);
            }
        });
    }

    /**
     * Ends the stream, releases GL and the encoder, and waits for the thread to end.
     */
    public void stop() {
        Handler handler = mHandler;
        mHandler = null;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEncoder != null && mEglSurface != EGL14.EGL_NO_SURFACE) {
                        mEncoder.handleTextureFrame(true);
                    }
                    releaseGl();
                }
            });
            // quitSafely still runs messages already queued, including the runnable above, before
            // the looper ends; join then waits for them.
            mThread.quitSafely();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                MLog.e(TAG, "stop:", e);
            }
            mThread = null;
        }
        // Closed only after the thread has ended, so no draw is still using the encoder.
        if (mEncoder != null) {
            mEncoder.close();
        }
    }

    private boolean prepareGl() {
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (mEglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(mEglDisplay, version, 0, version, 1)) {
            MLog.e(TAG, "prepareGl: no EGL display");
            return false;
        }
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // At most one config is asked for; numConfigs 0 means none matched the 8-bit RGBA, GLES 2
        // and recordable request.
        if (!EGL14.eglChooseConfig(mEglDisplay, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            MLog.e(TAG, "prepareGl: no EGL config");
            return false;
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Sharing with the camera's context is what lets mTextureId be sampled here.
        EGLContext shared = mConfig.sharedContext != null ? mConfig.sharedContext : EGL14.EGL_NO_CONTEXT;
        mEglContext = EGL14.eglCreateContext(mEglDisplay, configs[0], shared, contextAttribs, 0);
        if (mEglContext == null || mEglContext == EGL14.EGL_NO_CONTEXT) {
            MLog.e(TAG, "prepareGl: cannot create EGL context");
            return false;
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        // Buffers swapped into this surface go to the encoder's input Surface.
        mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, configs[0], mEncoder.getSurface(), surfaceAttribs, 0);
        if (mEglSurface == null || mEglSurface == EGL14.EGL_NO_SURFACE) {
            MLog.e(TAG, "prepareGl: cannot create window surface");
            // Reset because creation may return null; drawFrame, stop and releaseGl compare
            // against EGL_NO_SURFACE.
            mEglSurface = EGL14.EGL_NO_SURFACE;
            return false;
        }
        // Must be current before the program and watermark drawer are built, so their GL objects
        // live in this context.
        if (!EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            MLog.e(TAG, "prepareGl: eglMakeCurrent failed");
            return false;
        }
        mFrameDrawer = new FrameDrawer(new Texture2dProgram(AbstractProgram.ProgramType.TEXTURE_EXT));
        if (mConfig.waterMarkFactory != null) {
            mWaterMark = mConfig.waterMarkFactory.createWaterMarkDrawer();
        }
        return true;
    }

    private void drawFrame(float[] texMatrix, long timestampNs) {
        if (mEglSurface == EGL14.EGL_NO_SURFACE || mFrameDrawer == null) {
            return;
        }
        System.arraycopy(texMatrix, 0, mTexMatrix, 0, 16);
        GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Rotation and fill mode are read here on every frame, so a change from another thread
        // applies to the next drawn frame.
        mFrameDrawer.drawFrame(mTextureId, mTexMatrix, mRotation, mFullRect);
        if (mWaterMark != null) {
            // Placed at x 0, y equal to the frame height, on every frame before drawing.
            mWaterMark.setPosition(0, mConfig.height);
            mWaterMark.draw();
        }
        // The SurfaceTexture timestamp, in nanoseconds, becomes the frame's presentation time, so
        // it must be set before the swap.
        EGLExt.eglPresentationTimeANDROID(mEglDisplay, mEglSurface, timestampNs);
        EGL14.eglSwapBuffers(mEglDisplay, mEglSurface);
        // Called with false for each drawn frame; only stop passes true, when ending the stream.
        mEncoder.handleTextureFrame(false);
    }

    private void releaseGl() {
        // Drawers are released while the context is still current, before it is unbound below.
        if (mWaterMark != null) {
            mWaterMark.release(true);
            mWaterMark = null;
        }
        if (mFrameDrawer != null) {
            mFrameDrawer.release();
            mFrameDrawer = null;
        }
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (mEglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            }
            if (mEglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(mEglDisplay, mEglContext);
            }
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mEglDisplay);
        }
        // Reset so a second call does nothing and drawFrame skips.
        mEglDisplay = EGL14.EGL_NO_DISPLAY;
        mEglContext = EGL14.EGL_NO_CONTEXT;
        mEglSurface = EGL14.EGL_NO_SURFACE;
    }
}
