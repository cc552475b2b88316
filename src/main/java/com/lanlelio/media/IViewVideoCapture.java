/*
 * Opens one camera through the android.hardware.Camera API, streams its preview into a
 * SurfaceTexture and changes focus, flash and colour effect on it while it runs. The surface,
 * display orientation and picture rotation are plain fields, so set them before startCapture,
 * which reads them when it opens the camera and stores whether it is front-facing. Every public
 * method that uses the camera is synchronized and does nothing while no camera is open. Both photo
 * paths produce a Bitmap and hand it to savePicture, which turns it, writes a JPEG in the app's
 * pictures folder and reports through the callback.
 */
package com.lanlelio.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lanlelio.v2.debug.MLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Camera capture into a SurfaceTexture (the GL preview, from which the encoders draw), with
 * focus on touch, flash, colour effects and photos. Ids 0 and 1 are the built-in cameras; an id
 * of 2 or more is taken as an external USB camera, opened through the Camera API where the
 * device lists it, and its removal is reported through UsbDisconnetCallback.
 */
public class IViewVideoCapture {
    private static final String TAG = "MST-IViewVideoCapture";
    /**
     * startCapture registers the USB detach receiver only for ids at or above this value.
     */
    private static final int USB_CAMERA_MIN_ID = 2;

    public interface UsbDisconnetCallback {
        void usbDisconnet();
    }

    public interface TakePicCallback {
        /**
         * success false comes with a null path.
         */
        void onTakePic(boolean success, String path);
    }

    private final int mCameraId;
    private final Context mContext;
    private final UsbDisconnetCallback mUsbDisconnetCallback;
    /**
     * Null until startCapture succeeds and again after stopCapture or a failed start; each method
     * that uses it checks for null first.
     */
    private Camera mCamera;
    private SurfaceTexture mSurface;
    /**
     * Kept so that startCapture can apply it after opening and cameraFocus can undo it when
     * mapping a touch.
     */
    private int mDisplayOrientation;
    private int mPicRotation;
    /**
     * Set by startCapture; cameraFocus mirrors the touch for it and savePicture reverses the
     * rotation for it.
     */
    private boolean mIsFront;
    /**
     * Non-null only between a startCapture on a USB id and the next stopCapture.
     */
    private BroadcastReceiver mUsbReceiver;

    public IViewVideoCapture(int cameraId, Context context, UsbDisconnetCallback callback) {
        mCameraId = cameraId;
        // The application context is kept rather than the given one, so this object holds no
        // shorter-lived context such as an activity.
        mContext = context.getApplicationContext();
        mUsbDisconnetCallback = callback;
    }

    public void setDisplayOrientation(int degree) {
        mDisplayOrientation = degree;
        // With no camera open only the value is stored; startCapture applies it.
        if (mCamera != null) {
            mCamera.setDisplayOrientation(degree);
        }
    }

    /** Clockwise degrees that photos are turned by. */
    public void setPicRotation(int degree) {
        mPicRotation = degree;
    }

    public void setSurface(SurfaceTexture surface) {
        // startCapture passes whatever surface is held at that moment to setPreviewTexture, so
        // this must come first.
        mSurface = surface;
    }

    /**
     * Opens the camera at the supported preview size and frame rate nearest to those asked for
     * and starts the preview; false when the camera cannot be opened.
     */
    public synchronized boolean startCapture(boolean isFront, int width, int height, int frameRate) {
        // Stored even when the open below fails.
        mIsFront = isFront;
        // Checks the id against the cameras the Camera API lists before calling open, so an
        // external camera the device does not list fails here.
        if (mCameraId < 0 || mCameraId >= Camera.getNumberOfCameras()) {
            MLog.e(TAG, "startCapture: no camera with id " + mCameraId);
            return false;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or cannot be reached.
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            MLog.e(TAG, "startCapture: open camera " + mCameraId + " failed", e);
            mCamera = null;
            return false;
        }
        Camera.Parameters params = mCamera.getParameters();
        // For a request of 1280x720, a listed 1280x720 scores 0, 640x480 scores 614400+640 and
        // 1920x1080 scores 1152000+640, so 1280x720 is chosen.
        Camera.Size size = nearestSize(params.getSupportedPreviewSizes(), width, height);
        if (size != null) {
            params.setPreviewSize(size.width, size.height);
        }
        // frameRate is in frames per second and the API's ranges are in thousandths, so 25 becomes
        // 25000.
        int[] range = nearestFpsRange(params.getSupportedPreviewFpsRange(), frameRate * 1000);
        if (range != null) {
            params.setPreviewFpsRange(range[0], range[1]);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous video focus is set only when the camera lists it; otherwise the camera's
        // default mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        try {
            mCamera.setParameters(params);
            mCamera.setDisplayOrientation(mDisplayOrientation);
            mCamera.setPreviewTexture(mSurface);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            MLog.e(TAG, "startCapture: start preview failed", e);
            // Releasing on failure frees the camera so that a later startCapture can open it
            // again.
            mCamera.release();
            mCamera = null;
            return false;
        }
        // The receiver is registered only after the preview has started, so a failed start leaves
        // nothing to unregister.
        if (mCameraId >= USB_CAMERA_MIN_ID) {
            registerUsbReceiver();
        }
        MLog.i(TAG, "startCapture: camera " + mCameraId + " " + (size != null ? size.width + "x" + size.height : ""));
        return true;
    }

    public synchronized void stopCapture() {
        if (mUsbReceiver != null) {
            // Unregistered first, so a detach after this point no longer reaches the callback.
            mContext.unregisterReceiver(mUsbReceiver);
            mUsbReceiver = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void registerUsbReceiver() {
        mUsbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter matches only the action, so a detach of any USB device triggers the
                // callback.
                if (mUsbDisconnetCallback != null) {
                    mUsbDisconnetCallback.usbDisconnet();
                }
            }
        };
        mContext.registerReceiver(mUsbReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
    }

    /**
     * The score is the gap in pixel count plus the gap in width, in long so large sizes cannot
     * overflow. The width term separates sizes of equal area. On equal scores the first listed
     * size wins, and a null or empty list gives null.
     */
    private static Camera.Size nearestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) width * height)
                    + Math.abs(size.width - width);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    /**
     * The score is the distance of each end of the range from the wanted rate, both in
     * thousandths. For 25000, [15000,30000] scores 15000 and [25000,25000] scores 0. On equal
     * scores the first range wins, and a null or empty list gives null.
     */
    private static int[] nearestFpsRange(List<int[]> ranges, int fps) {
        if (ranges == null) {
            return null;
        }
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - fps)
                    + Math.abs(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] - fps);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = range;
            }
        }
        return best;
    }

    /**
     * Focuses (and meters) on the point touched in the preview view.
     */
    public synchronized void cameraFocus(MotionEvent event, ViewGroup group) {
        // A view of zero width or height would make the matrix below singular, so it could not be
        // inverted.
        if (mCamera == null || group.getWidth() == 0 || group.getHeight() == 0) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        // A camera that takes no focus areas is left as it is.
        if (params.getMaxNumFocusAreas() <= 0) {
            return;
        }
        // focus areas run from -1000 to 1000 over the preview
        Matrix matrix = new Matrix();
        // The matrix maps focus-area coordinates to view pixels: mirror for the front camera,
        // rotate by the display orientation, scale 2000 units to the view size, then move the
        // origin to the view centre. Its inverse maps the touch back. For a 1000x500 view,
        // orientation 0 and the back camera, a touch at (750,250) becomes (500,0).
        matrix.setScale(mIsFront ? -1 : 1, 1);
        matrix.postRotate(mDisplayOrientation);
        matrix.postScale(group.getWidth() / 2000f, group.getHeight() / 2000f);
        matrix.postTranslate(group.getWidth() / 2f, group.getHeight() / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        int x = (int) point[0];
        int y = (int) point[1];
        // A square of 200 units around the point, each edge clamped to the area range, so it
        // shrinks near an edge: x = 950 gives left 850 and right 1000.
        Rect rect = new Rect(clamp(x - 100), clamp(y - 100), clamp(x + 100), clamp(y + 100));
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(rect, 1000));
        params.setFocusAreas(areas);
        if (params.getMaxNumMeteringAreas() > 0) {
            params.setMeteringAreas(areas);
        }
        // Auto mode makes the autoFocus call below act on the new area, in place of the continuous
        // mode chosen in startCapture.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        try {
            mCamera.setParameters(params);
            // A null callback means the result of the focus run is not reported.
            mCamera.autoFocus(null);
        } catch (RuntimeException e) {
            MLog.e(TAG, "cameraFocus failed", e);
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /**
     * 0 off, 1 on, 2 torch, 3 auto; other values are ignored.
     */
    public synchronized void setFlashlight(int index) {
        if (mCamera == null) {
            return;
        }
        // The order of this array is what gives each index its meaning.
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO};
        if (index < 0 || index >= modes.length) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> supported = params.getSupportedFlashModes();
        // A mode the camera does not list is ignored without any report.
        if (supported != null && supported.contains(modes[index])) {
            params.setFlashMode(modes[index]);
            mCamera.setParameters(params);
        }
    }

    /**
     * Index into the camera's supported colour effects; other values are ignored.
     */
    public synchronized void setCameraEffect(int index) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> effects = params.getSupportedColorEffects();
        // The index follows the order of this camera's own list, so the same index can pick
        // different effects on different cameras.
        if (effects != null && index >= 0 && index < effects.size()) {
            params.setColorEffect(effects.get(index));
            mCamera.setParameters(params);
        }
    }

    /**
     * Takes a full-resolution photo and saves it as JPEG, turned by the picture rotation.
     */
    public synchronized void takePicture(final TakePicCallback callback) {
        if (mCamera == null) {
            callback.onTakePic(false, null);
            return;
        }
        try {
            // Only the JPEG callback is given; no shutter or raw callback is set.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // the preview stops for a photo
                    camera.startPreview();
                    // decodeByteArray returns null for data it cannot decode, and savePicture
                    // reports that as a failure.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    savePicture(bitmap, callback);
                }
            });
        } catch (RuntimeException e) {
            MLog.e(TAG, "takePicture failed", e);
            callback.onTakePic(false, null);
        }
    }

    /**
     * Saves the next preview frame as a JPEG photo, without interrupting the preview.
     */
    public synchronized void takePictureOneFrame(final TakePicCallback callback) {
        if (mCamera == null) {
            callback.onTakePic(false, null);
            return;
        }
        // The callback fires for the next preview frame only.
        mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // The data is read as NV21, the default preview format; the size is the preview
                // size read when the frame arrives.
                YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
                byte[] jpeg = out.toByteArray();
                // The frame is encoded to JPEG at quality 90 and decoded back to a Bitmap so it
                // takes the same rotate-and-save path as takePicture. It is therefore compressed
                // twice.
                savePicture(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), callback);
            }
        });
    }

    private void savePicture(Bitmap bitmap, TakePicCallback callback) {
        if (bitmap == null) {
            callback.onTakePic(false, null);
            return;
        }
        // For the front camera the rotation is reversed: 90 becomes 270, and 0 stays 0 because of
        // the % 360.
        int rotation = mIsFront ? (360 - mPicRotation) % 360 : mPicRotation;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source bitmap is recycled once the rotated copy exists, so only one full-size
            // bitmap stays alive.
            bitmap.recycle();
            bitmap = rotated;
        }
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files folder is used instead.
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            MLog.e(TAG, "save picture failed", e);
            ok = false;
        }
        // The bitmap is recycled whether the write worked or not; on failure the callback gets a
        // null path.
        bitmap.recycle();
        callback.onTakePic(ok, ok ? file.getPath() : null);
    }
}
