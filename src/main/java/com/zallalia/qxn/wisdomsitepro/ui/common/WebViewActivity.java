package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.WebviewEvent;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页（H5）页面。标题、地址和右上角动作由 extra 给出；subclasses add their own extras in
 * initData and override the hooks (shareProduct, setRightTextEvent, handleUIWhenForward/Back).
 */
public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_KEY_TITLE = "extra_key_title";
    public static final String EXTRA_KEY_URL = "extra_key_url";
    public static final String EXTRA_KEY_RIGHT_EVENT = "extra_key_right_event";

    /**
     * 右上角动作：无
     */
    public static final int RIGHT_EVENT_NONE = 0;
    /**
     * 申请入驻页：右上角“流程说明”
     */
    public static final int RIGHT_EVENT_APPLY = 1;
    /**
     * 新建/编辑商品或服务商信息的表单页：无右上角动作
     */
    public static final int RIGHT_EVENT_FORM = 2;
    /**
     * 我的服务商信息：右上角“编辑”
     */
    public static final int RIGHT_EVENT_EDIT_SERVER = 3;
    /**
     * 商品/服务商详情：右上角“分享”
     */
    public static final int RIGHT_EVENT_SHARE = 4;

    @BindView(R.id.tv_title)
    protected TextView titleText;
    @BindView(R.id.tv_right)
    protected TextView rightText;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.web_view)
    protected WebView webView;

    protected String title;
    protected String url;
    protected int rightEvent;
    /**
     * Pages opened in this screen, the one shown last.
     */
    protected List<WebInfo> stackOfWebs = new ArrayList<>();

    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, RIGHT_EVENT_NONE);
    }

    public static void startActivity(Context context, String title, String url, int rightEvent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra(EXTRA_KEY_RIGHT_EVENT, rightEvent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
    }

    /**
     * The layout must hold the views of activity_web_view.
     */
    protected void setLayout() {
        setContentView(R.layout.activity_web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initUI() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                // A link followed inside the page: the page stays in this WebView.
                stackOfWebs.add(new WebInfo(newUrl));
                handleUIWhenForward();
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        url = getIntent().getStringExtra(EXTRA_KEY_URL);
        rightEvent = getIntent().getIntExtra(EXTRA_KEY_RIGHT_EVENT, RIGHT_EVENT_NONE);
        titleText.setText(title);
        String right = null;
        if (rightEvent == RIGHT_EVENT_APPLY) {
            right = "流程说明";
        } else if (rightEvent == RIGHT_EVENT_EDIT_SERVER) {
            right = "编辑";
        } else if (rightEvent == RIGHT_EVENT_SHARE) {
            right = "分享";
        }
        // Without a right event the right view is left as the layout or a subclass set it.
        if (right != null) {
            rightText.setText(right);
            rightText.setVisibility(View.VISIBLE);
        }
        stackOfWebs.add(new WebInfo(url));
        webView.loadUrl(url);
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                setRightTextEvent();
                break;
            default:
                break;
        }
    }

    /**
     * What the right view does for the right event given at start.
     */
    protected void setRightTextEvent() {
        switch (rightEvent) {
            case RIGHT_EVENT_APPLY:
                ViewH5Util.detailOfH5WithHost2(this, ViewH5Util.APPLY_FLOW_EXPLAIN_URL, "流程说明");
                break;
            case RIGHT_EVENT_EDIT_SERVER:
                // The edit page replaces this one; leaving it refreshes the lists (WebviewEvent).
                ViewH5Util.createProductOrServer(this, "本地服务商信息", ViewH5Util.UPDATE_SERVER_INFO_DETAIL);
                finish();
                break;
            case RIGHT_EVENT_SHARE:
                shareProduct();
                break;
            default:
                break;
        }
    }

    /**
     * Shares the page shown; subclasses share their product with its name and image.
     */
    protected void shareProduct() {
        String shownUrl = stackOfWebs.isEmpty() ? url : stackOfWebs.get(stackOfWebs.size() - 1).getWebUrl();
        share(title, title, shownUrl, null);
    }

    /**
     * Sends title, text and link through the system share sheet. The image is not sent: a text
     * share carries no picture.
     */
    protected void share(String shareTitle, String content, String shareUrl, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + content + "\n" + shareUrl);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Called after a link inside the page was followed; the new page is the last in stackOfWebs.
     */
    protected void handleUIWhenForward() {
    }

    /**
     * Called after going back one page; the page now shown is the last in stackOfWebs.
     */
    protected void handleUIWhenBack() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack() && stackOfWebs.size() > 1) {
            webView.goBack();
            stackOfWebs.remove(stackOfWebs.size() - 1);
            handleUIWhenBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Apply and create/edit pages submit inside the web page; the lists behind them reload.
        if (rightEvent == RIGHT_EVENT_APPLY || rightEvent == RIGHT_EVENT_FORM) {
            EventBus.getDefault().post(new WebviewEvent());
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * One page in stackOfWebs.
     */
    public static class WebInfo {

        private String webUrl;

        public WebInfo(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
