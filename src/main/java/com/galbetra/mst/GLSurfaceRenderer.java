/*
 * Concrete renderer that turns a camera id into the USB flag and a preview rotation, and sizes the
 * drawing region per camera. Its open and close hooks do nothing.
 */
package com.galbetra.mst;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.lanlelio.jni.MstApp;
import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.util.CameraOrientationsUtils;

public class GLSurfaceRenderer extends BaseRenderer{

    public GLSurfaceRenderer(Context context, GLSurfaceView request,IViewVideoCapture.UsbDisconnetCallback callback) {
        super(context,request,callback);
    }

    @Override
    public void setCameraDisplayOrientation(int activityRotation, int cameraId) {
        MLog.i(TAG, "SetLocPreviewOrientation activity rotation = " + activityRotation +" ,cameraId = " + cameraId );

        this.cameraId = cameraId;
        if (cameraId >= 2) { //猜测厂家最后一个为usb摄像机
            isUsbCamera = true;
        } else {
            isUsbCamera = false;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int degree = 0;
        // An id outside the range of device cameras skips the lookup and leaves the rotation at 0.
        // For example, id 2 on a device with two cameras is sent as 0 degrees.
        if (cameraId >= 0 && cameraId <= (numberOfCameras-1)) {
            Camera.getCameraInfo(cameraId, info);
            MLog.i(TAG, "SetLocPreviewOrientation Camera orientation = " + info.orientation);
            degree = CameraOrientationsUtils.getPreviewOrientation(activityRotation,info.orientation, info.facing);
        }
        MstApp.getInstance().uISendMsg.SetLocPreviewDegree(degree);
    }

    @Override
    void glViewPort() {
        int top = 0;
        // With a 1080x1920 surface, ids 0 and 1 get 1080x1920 at top 0, and id 2 gets 1080x607
        // (607.5 truncated) at top (1920-607)/2 = 656. Any other id keeps the previous size.
        switch (cameraId){
            case 0:
            case 1:
                drawWidth = surfaceWidth;
                drawHeight = (int) (drawWidth * 16.0f / 9.0f);
                break;
            case 2:
                drawWidth = surfaceWidth;
                drawHeight = (int) (drawWidth * (9.0f / 16.0f));
                top = (surfaceHeight - drawHeight) / 2;
                break;
        }
        GLES20.glViewport(0, top, drawWidth,drawHeight);
    }

    @Override
    void putExtraCloseCamera() {

    }

    @Override
    void putExtraOpenCamera() {

    }
}
