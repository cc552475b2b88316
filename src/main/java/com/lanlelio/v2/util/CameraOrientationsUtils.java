package com.lanlelio.v2.util;

import android.hardware.Camera;
import android.view.Surface;

/**
 * Rotation of camera pictures on the screen.
 */
public final class CameraOrientationsUtils {

    private CameraOrientationsUtils() {
    }

    /**
     * Degrees the preview must turn clockwise to stand upright, from the display rotation
     * (Surface.ROTATION_*), the camera sensor orientation and its facing. The front camera is
     * mirrored, so its result is taken the other way round.
     */
    public static int getPreviewOrientation(int displayRotation, int cameraOrientation, int facing) {
        int degrees;
        switch (displayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
            default:
                degrees = 0;
                break;
        }
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (cameraOrientation + degrees) % 360;
            return (360 - result) % 360;
        }
        return (cameraOrientation - degrees + 360) % 360;
    }
}
