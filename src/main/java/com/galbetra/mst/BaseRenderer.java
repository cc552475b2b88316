/*
 * Renders camera preview frames through OpenGL onto a GLSurfaceView and forwards each drawn frame
 * to the encoder side. When the surface is created, it builds an external-texture drawer and a
 * SurfaceTexture bound to that texture, records the current EGL context, and posts an open-camera
 * command to a background HandlerThread. That thread opens capture into the SurfaceTexture, hands
 * over the context and texture id, and opens the video encoder. Each frame-available callback
 * requests a render, and onDrawFrame then latches the new image, draws it and forwards the
 * SurfaceTexture. Subclasses supply the viewport size, the display rotation and extra open and
 * close hooks.
 */
package com.galbetra.mst;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lanlelio.gles.AbstractProgram;
import com.lanlelio.gles.FrameDrawer;
import com.lanlelio.gles.Texture2dProgram;
import com.lanlelio.jni.EncoderOrientation;
import com.lanlelio.jni.MstApp;
import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.UIHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * opengl绘制渲染器
 *
 */

public abstract class BaseRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener{
    protected static final String TAG = "GLSurfaceRenderer";
    protected MyState sta = MyState.getInstance();
    private SurfaceTexture mSurfaceTexture;
    /**
     * One 4x4 array is reused on every frame: draw() fills it from the SurfaceTexture, then the
     * drawer applies it to the texture coordinates.
     */
    private final float[] mSTMatrix = new float[16];
    /**
     * This is the context that is current on the GL thread when the texture is created, and it is
     * sent to the capture side together with mTextureId.
     */
    private EGLContext mCameraEGLContext;
    private boolean mIsPreviewFullRect = true;
    private FrameDrawer mFrameDrawer;
    private int mTextureId;
    // 是否已经获得图像帧，控制绘制
    private boolean mHasResume;
    private Context mContext;
    protected int cameraId = 0;
    /**
     * The command object exists as soon as the field is set, but its handler stays null until the
     * constructor starts the background thread.
     */
    private ThreadCommand mThreadCommand = new ThreadCommand();
    boolean isVideoCall = false;
    boolean isUsbCamera = false;
    private GLSurfaceView mRequest;
    private IViewVideoCapture.UsbDisconnetCallback usbDisconnetCallback;

    /**
     * The background thread must be running before the first onSurfaceCreated, because that
     * callback posts OPEN_CAMERA to its handler.
     */
    protected BaseRenderer(Context context, GLSurfaceView request,IViewVideoCapture.UsbDisconnetCallback callback){
        MLog.i(TAG,"new Renderer");
        mRequest = request;
        usbDisconnetCallback = callback;
        mThreadCommand.initBackgroundThread();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        MLog.i(TAG,"onSurfaceCreated");
        // initDrawer must run first, because OPEN_CAMERA opens capture into mSurfaceTexture and
        // passes on mTextureId, and both are created here.
        initDrawer();
        mThreadCommand.handleCommand(ThreadCommand.OPEN_CAMERA);
    }

    /**
     * Runs on the GL thread. When the surface is created again (for example after SWITCH_CAMERA
     * pauses and resumes the view), the old SurfaceTexture is unhooked and released and its
     * texture is deleted before new ones are made.
     */
    private void initDrawer() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            mSurfaceTexture.release();
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
        }
        mFrameDrawer = new FrameDrawer(new Texture2dProgram(AbstractProgram.ProgramType.TEXTURE_EXT));
        mTextureId = mFrameDrawer.createTextureObject();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        // eglGetCurrentContext only returns the renderer's context here because onSurfaceCreated
        // runs on the GL thread.
        mCameraEGLContext = EGL14.eglGetCurrentContext();
    }

    // 旋转显示相机
    public abstract void setCameraDisplayOrientation(int rotation, int cameraId);

    /**
     * The surface size comes from onSurfaceChanged, and the subclass glViewPort() derives the
     * draw* region from it.
     */
    int surfaceWidth;
    int surfaceHeight;
    int drawWidth;
    int drawHeight;
    int drawX;
    int drawY;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        MLog.i(TAG, "onSurfaceChanged width: " + width + ", height: " + height);
        surfaceWidth = width;
        surfaceHeight = height;
        // The full-surface viewport is set first, then clamGlViewPort replaces it with the
        // subclass region.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        clamGlViewPort();
    }

    //在对应分边率上宽为屏幕宽
    private void clamGlViewPort(){
        // glViewPort() fills drawWidth and drawHeight, and the glViewport call after it is the one
        // left in effect for drawing. The encoder gets a landscape flag from the region, for
        // example 1920x1080 gives true and 1080x1920 gives false.
        glViewPort();
        GLES20.glViewport(drawX, drawY, drawWidth,drawHeight);
        Log.i(TAG,String.format("clamGlViewPort drawX : %1$d , drawY: %2$d , drawWidth : %3$d , drawHeight: %4$d",drawX, drawY,drawWidth,drawHeight));
        EncoderOrientation.instance().setRecEncoderLandscape(drawWidth > drawHeight);
    }

    abstract void glViewPort();

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if(mRequest != null) {
            mRequest.requestRender();
        }
        mHasResume = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        draw();
        notifyEncoder();
    }

    /**
     * 绘制显示的图像
     */
    protected void draw() {
        // updateTexImage must run on the GL thread that owns the texture. If it throws, the error
        // is logged and drawFrame still draws the texture content and matrix from the previous
        // frame.
        try {
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(mSTMatrix);
        } catch (Exception e) {
            MLog.e(TAG, "updateTexImage() method exception = ", e);
        }
        // 绘制SurfaceTexture里的纹理
        mFrameDrawer.drawFrame(mTextureId, mSTMatrix, 0,mIsPreviewFullRect);
    }

    /**
     * 通知编码器，发送需要编码的图像帧
     * 获取当前OpenGl的Texture纹理，关联EGL环境，
     * 通知给VideoEncoder编码器
     */
    private void notifyEncoder() {
        // The SurfaceTexture itself is forwarded, not pixels, once for every rendered frame.
        MstApp.getInstance().uISendMsg.AsyncHandleVideoFrame(mSurfaceTexture);
    }

    /**
     * 获取Camera的纹理状态：是否准备完毕
     */
    public boolean glIsHasResume(){
        return mHasResume;
    }

    public void cameraFocus(MotionEvent event, ViewGroup viewGroup){
        MstApp.getInstance().uISendMsg.cameraFocus(event,viewGroup);
    }


    public ThreadCommand getThreadCommand() {
        return mThreadCommand;
    }

    /**
     * Runs camera open, close and switch one at a time on a single HandlerThread. handleCommand
     * drops any command still waiting, so only the newest pending one runs, and a command that is
     * already running finishes first.
     */
    public class ThreadCommand{
        private static final String CAMERA_THREAD = "gl.render.camera.thread";
        static final int OPEN_CAMERA = 0;
        public static final int CLOSE_CAMERA = 1;
        static final int SWITCH_CAMERA = 2;
        private Handler mBackgroundHandler;

        private HandlerThread mHandlerThread;
        private void initBackgroundThread() {
            mHandlerThread = new HandlerThread(CAMERA_THREAD);
            mHandlerThread.start();
            mBackgroundHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        case OPEN_CAMERA:
                            initCapCmd();
                            break;
                        case CLOSE_CAMERA:
                            closeCapCmd();
                            break;
                        case SWITCH_CAMERA:
                            // Pausing and then resuming the GLSurfaceView normally destroys and
                            // recreates its EGL surface, so onSurfaceCreated runs again, rebuilds
                            // the texture and posts OPEN_CAMERA.
                            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                            mRequest.onPause();
                            mRequest.onResume();
                            break;
                    }
                }
            };
        }

        /**
         * Example: if CLOSE_CAMERA and then OPEN_CAMERA are sent before the thread reaches
         * CLOSE_CAMERA, the close is removed and only the open runs.
         */
        public void handleCommand(int opetation){
            removeMsg();
            mBackgroundHandler.sendEmptyMessage(opetation);
        }

        /**
         * Pending messages are cleared and the handler reference is dropped, then the looper
         * finishes its current message and the caller blocks in join() until the thread ends.
         * handleCommand must not be called after this.
         */
        private void quitSafely(){
            if (mBackgroundHandler != null) {
                removeMsg();
                mBackgroundHandler = null;
            }

            if (mHandlerThread != null) {
                mHandlerThread.quitSafely();
                try {
                    mHandlerThread.join();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandlerThread = null;
            }
        }

        private void removeMsg(){
            mBackgroundHandler.removeMessages(SWITCH_CAMERA);
            mBackgroundHandler.removeMessages(CLOSE_CAMERA);
            mBackgroundHandler.removeMessages(OPEN_CAMERA);
        }
    }

    protected void switchCamera(){
        // 子类按需重写
    }

    /**
     * Runs on the camera thread. Any open capture is closed first, so the same call both reopens
     * with a new cameraId and opens for the first time.
     */
    private void initCapCmd(){
        if (MstApp.getInstance().uISendMsg == null) {
            UIHelper.getInstance().toastMessageTop("82 run is null");
            return;
        }
        MLog.i("IViewVideoCapture", "initCapCmd run!!!");
        MstApp.getInstance().uISendMsg.CloseCapCmd();
        MstApp.getInstance().uISendMsg.OpenCapCmd(cameraId, isUsbCamera,
                MyState.previewVidFmt, sta.previewFrameRate,
                mSurfaceTexture,usbDisconnetCallback);
        sta.isOpeningCamera = false;
        sta.CameraOpenEn = true;

        // The capture side gets the GL context and texture only after capture has been opened, and
        // the encoder is opened after that.
        MstApp.getInstance().uISendMsg.SetGLContext(mCameraEGLContext, mTextureId);
        // 开启主码编码器
        MstApp.getInstance().uISendMsg.OpenVidEnc(1, AppConfig.getInstance().getRecordVideoParam());
        putExtraOpenCamera();
    }

    abstract void putExtraOpenCamera();

    /**
     * mHasResume is cleared before the null check, so glIsHasResume() reports false even when
     * there is no capture to close.
     */
    private void closeCapCmd(){
        MLog.i("test camera","CloseCamera");
        mHasResume = false;
        if (MstApp.getInstance().uISendMsg == null) {
            return;
        }
        MstApp.getInstance().uISendMsg.CloseCapCmd();
        sta.CameraOpenEn = false;
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        putExtraCloseCamera();
    }
    abstract void putExtraCloseCamera();


    /**
     * The command thread stops first, so no open or close can run against a released
     * SurfaceTexture. The listener is removed before release so that no late frame callback
     * reaches this renderer.
     */
    public void recycle() {
        if (mThreadCommand != null) {
            mThreadCommand.quitSafely();
        }
        if(mRequest != null) {
            mRequest.onPause();
            mRequest = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            mSurfaceTexture.release();
        }
    }

    public void setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }
}
