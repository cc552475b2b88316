/*
 * Web page showing one software product, built on WebViewActivity. startActivity packs the title,
 * URL, right-side action and the product's name and image into the intent. initData keeps the name
 * and image for shareProduct. The right-side text is hidden when the page navigates forward, and
 * shown again on going back to a page whose URL contains the software goods path.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;

/**
 * 软件市场   应用信息
 */
public class SoftwareInfoActivity extends WebViewActivity {

    private static final String EXTRA_KEY_SOFTWARE_NAME = "hardwareName";
    private static final String EXTRA_KEY_SOFTWARE_IMAGE = "hardwareImg";

    private String mSoftwareName;
    private String mSoftwareImg;

    /**
     * The title, URL and right event go in under literal keys; the name and image use this class's
     * own keys.
     */
    public static void startActivity(Context context,
                                     String title,
                                     String url,
                                     int rightEvent,
                                     String name,
                                     String img) {
        Intent intent = new Intent(context, SoftwareInfoActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("extra_key_right_event", rightEvent);
        intent.putExtra(EXTRA_KEY_SOFTWARE_NAME, name);
        intent.putExtra(EXTRA_KEY_SOFTWARE_IMAGE, img);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The base setup runs first, then the extra product fields are read.
        super.initData();
        mSoftwareName = getIntent().getStringExtra(EXTRA_KEY_SOFTWARE_NAME);
        mSoftwareImg = getIntent().getStringExtra(EXTRA_KEY_SOFTWARE_IMAGE);
    }

    @Override
    protected void shareProduct() {
        // Example: a name of App gives a share title of App followed by the fixed suffix. The
        // content text is fixed, and the page URL and product image go with it.
        String title = mSoftwareName + "，快来看看吧";
        String content = "紫建造，工程项目管理云平台，管理应用按需订制、即装即用。服务网络覆盖全国，专业服务即时响应。";
        share(title, content, url, mSoftwareImg);
    }

    @Override
    protected void handleUIWhenForward() {
        rightText.setVisibility(View.GONE);
    }

    @Override
    protected void handleUIWhenBack() {
        // Looks only at the newest entry on the page stack, at index size minus 1, so the stack
        // needs at least one entry here.
        int size = stackOfWebs.size();
        if (stackOfWebs.get(size - 1).getWebUrl().contains("goods/toSoftWare")) {
            rightText.setVisibility(View.VISIBLE);
        }
    }
}
