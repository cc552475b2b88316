/*
 * Web page screen for one local service provider that can share the provider's name and image.
 * startActivity stores the title, url and right-button event under the literal extra_key_* keys
 * and the name and image under this class's own keys. initData reads the name and image back after
 * the base setup. shareProduct joins the name with a fixed invitation suffix and description and
 * shares them with the inherited url.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.content.Context;
import android.content.Intent;

import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;

public class NativeServInfoActivity extends WebViewActivity {
    private static final String EXTRA_KEY_SERVER_NAME = "serverName";
    private static final String EXTRA_KEY_SERVER_IMAGE = "serverImg";

    private String mServerName;
    private String mServerImg;

    public static void startActivity(Context context, String title, String url, int rightEvent, String name, String img) {
        Intent intent = new Intent(context, NativeServInfoActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("extra_key_right_event", rightEvent);
        intent.putExtra(EXTRA_KEY_SERVER_NAME, name);
        intent.putExtra(EXTRA_KEY_SERVER_IMAGE, img);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mServerName = getIntent().getStringExtra(EXTRA_KEY_SERVER_NAME);
        mServerImg = getIntent().getStringExtra(EXTRA_KEY_SERVER_IMAGE);
    }

    @Override
    protected void shareProduct() {
        share(mServerName + "，快来看看吧", "星禾筑，工程项目管理云平台，管理应用按需订制、即装即用。服务网络覆盖全国，专业服务即时响应。", url, mServerImg);
    }
}
