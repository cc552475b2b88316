// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served): a plain stand-in for the camera
// scanning view. There is no camera here, so starting it reports a camera error; decoding a
// picture file is done for real by the subclass.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** No camera: the delegate is told the camera could not be opened. */
    public void startCamera() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            }
        });
    }

    /** Nothing to scan without a camera. */
    public void startSpotAndShowRect() {
    }

    public void stopSpot() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
        delegate = null;
    }

    /**
     * Decodes the QR code in a picture file on a background thread and hands the text, or null
     * when none was found, to the delegate on the main thread.
     */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                final String result = bitmap == null ? null : decode(bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    /** The text of the code in the bitmap, or null. */
    protected abstract String decode(Bitmap bitmap);

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
