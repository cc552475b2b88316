/*
 * Reads a title and an HTML string from the intent that startActivity builds and shows them in two
 * text views. The back icon's click, forwarded to onViewClicked, closes the page.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 显示一段 HTML 文本（企业简介）。
 */
public class CompanyDescActivity2 extends BaseActivity {

    /**
     * Extra keys shared by startActivity, which writes them, and initUI, which reads them.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HTML_TEXT = "htmlText";

    TextView titleText;
    TextView contentText;

    public static void startActivity(Context context, String title, String htmlText) {
        Intent intent = new Intent(context, CompanyDescActivity2.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HTML_TEXT, htmlText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_desc2);
    }

    @Override
    protected void initUI() {
        // A missing title extra gives null, which leaves the title view empty.
        titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        String htmlText = getIntent().getStringExtra(EXTRA_HTML_TEXT);
        // A null or empty HTML extra sets empty text without parsing; anything else is parsed by
        // Html.fromHtml into styled text.
        contentText.setText(TextUtils.isEmpty(htmlText) ? "" : Html.fromHtml(htmlText));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back icon is handled; clicks from any other id do nothing.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
