/*
 * Screen that reads one QR code, either live from the camera in zXingView or from a picture chosen
 * through PhotoPickerHelper. Results reach onScanQRCodeSuccess through the delegate set in initUI.
 * Non-empty text goes under KEY_SCAN_RESULT with RESULT_OK and the screen closes; empty text only
 * shows an error and the screen stays open. The camera view is released in onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;

import java.util.ArrayList;

/**
 * 扫一扫：扫描（或从相册识别）二维码，把文字放在 "key_scan_result" 里返回给调用方。
 */
public class QRCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    public static final String KEY_SCAN_RESULT = "key_scan_result";
    private static final int REQUEST_PICK_PICTURE = 1;

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.zxing_view)
    ZXingView zXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scan);
    }

    @Override
    protected void initUI() {
        titleText.setText("扫一扫");
        zXingView.setDelegate(this);
        // 相册：识别一张图片里的二维码
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerHelper.startPicker(QRCodeScanActivity.this, REQUEST_PICK_PICTURE,
                        new ArrayList<String>(), 1, false, false);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts in onStart and stops in onStop, so it is held only while the screen is
        // visible and is reopened when the user returns.
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PICTURE && resultCode == RESULT_OK && data != null) {
            // The picker returns its choices under "select_result". Only the first path is
            // decoded; a cancelled pick or an empty list changes nothing.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                zXingView.decodeQRCode(paths.get(0));
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // isEmpty covers both null and "", so a picture with no readable code ends here and no
        // blank result is returned.
        if (TextUtils.isEmpty(result)) {
            showError("未识别到二维码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_SCAN_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showError("打开相机出错，可从相册选择二维码图片");
    }
}
