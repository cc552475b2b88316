/*
 * Launches a web page screen for one hardware item and lets the user share that item by name and
 * image. startActivity puts the title, url and right-button event under the literal extra_key_*
 * keys and puts the item's name and image under this class's own keys. initData reads those two
 * values back after the base setup. shareProduct pairs them with the inherited url and a fixed
 * description.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.content.Context;
import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;

public class HardwareInfoActivity extends WebViewActivity {

    private static final String EXTRA_KEY_HARDWARE_NAME = "hardwareName";
    private static final String EXTRA_KEY_HARDWARE_IMAGE = "hardwareImg";

    private String mHardwareName;
    private String mHardwareImg;

    public static void startActivity(Context context, String title, String url, int rightEvent, String hardwareName, String
            imgUrl) {
        Intent intent = new Intent(context, HardwareInfoActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("extra_key_right_event", rightEvent);
        intent.putExtra(EXTRA_KEY_HARDWARE_NAME, hardwareName);
        intent.putExtra(EXTRA_KEY_HARDWARE_IMAGE, imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mHardwareName = getIntent().getStringExtra(EXTRA_KEY_HARDWARE_NAME);
        mHardwareImg = getIntent().getStringExtra(EXTRA_KEY_HARDWARE_IMAGE);
    }

    @Override
    protected void shareProduct() {
        share(mHardwareName + "，快来看看吧", "星禾筑，工程项目管理云平台，管理应用按需订制、即装即用。服务网络覆盖全国，专业服务即时响应。", url, mHardwareImg);
    }
}
