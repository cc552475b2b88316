/*
 * Asks UpdatePresenter for the Android version info once in initData. When handleUpdate receives
 * it, the download URL is turned into a QR code bitmap and shown in qrCodeImage. A null result, a
 * URL that UpdateDialogUtil rejects, or an encoding failure shows an error and leaves the image
 * unset. createQrCode is a static helper that uses no activity state.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UpdateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UpdateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.UpdatePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.UpdateDialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 紫建造二维码：取最新版本信息，把其中的下载地址生成二维码显示。
 */
public class ShareDownloadQrcodeActivity extends BaseActivity implements UpdateContract.View {

    /**
     * 版本信息的应用类型：安卓
     */
    private static final int APP_TYPE_ANDROID = 1;

    /**
     * Package-private so ShareDownloadQrcodeActivity_ViewBinding can assign these views.
     */
    TextView titleText;
    ImageView qrCodeImage;

    private UpdatePresenter updatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_download_qrcode);
    }

    @Override
    protected void initUI() {
        titleText.setText("紫建造二维码");
    }

    @Override
    protected void initData() {
        addPresenter(updatePresenter = new UpdatePresenter(this, CommonModel.newInstance()));
        // Requested right after the presenter is added, so loading starts when the screen is first
        // set up.
        updatePresenter.getUpdateInfo(APP_TYPE_ANDROID);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void handleUpdate(UpdateInfo data) {
        if (data == null || !UpdateDialogUtil.isUrlStr(data.getDownUrl())) {
            showError("下载链接不正确");
            return;
        }
        // 220 dp in pixels; at density 3 this gives 660, and the code is encoded directly at that
        // pixel size.
        int size = DisplayUtils.dip2px(this, 220);
        try {
            qrCodeImage.setImageBitmap(createQrCode(data.getDownUrl(), size));
        } catch (WriterException e) {
            showError("二维码生成失败");
        }
    }

    /**
     * 用 zxing 把内容编码成 size x size 的黑白二维码图
     */
    private static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII characters in the content be encoded, and margin 1 gives a quiet
        // zone one module wide, narrower than zxing's default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // QRCodeWriter returns a matrix at least the requested size, so the width and height are
        // read back below rather than assumed.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) goes at y * width + x, so with width 660, pixel
                // (5, 2) lands at index 1325.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows in pixels are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
