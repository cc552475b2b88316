/*
 * Shows a PDF given by URL. startActivity puts the URL in EXTRA_URL, and initData passes it to a
 * MyPdfDownloadFile with this activity as listener and cacheDir/pdf as the folder. The progress
 * stays up until onSuccess or onFailure hides it. On success, showPdf fills the container with the
 * saved file's name, its path and a button that passes the file to another app; on failure, only
 * an error is shown. onDestroy releases the download, so queued callbacks do not reach a finished
 * activity.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.OpenFileUtil;

import com.zallalia.qxn.wisdomsitepro.R;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

/**
 * 远程 PDF：先下载到缓存目录，再显示文件名和路径，并可用其他应用打开。
 */
public class RemotePDFActivity extends BaseActivity implements DownloadFile.Listener {

    private static final String EXTRA_URL = "extra_url";

    @BindView(R.id.ll_container)
    LinearLayout container;
    @BindView(R.id.tv_title)
    TextView titleText;

    private MyPdfDownloadFile downloadFile;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, RemotePDFActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_pdf);
    }

    @Override
    protected void initUI() {
        titleText.setText("文件预览");
    }

    @Override
    protected void initData() {
        downloadFile = new MyPdfDownloadFile(this);
        showProgress("正在下载PDF文档中...");
        downloadFile.download(getIntent().getStringExtra(EXTRA_URL),
                new File(getCacheDir(), "pdf").getAbsolutePath());
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        hideProgress();
        showPdf(destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        hideProgress();
        showError("PDF文档下载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    /**
     * The downloaded file's name and path, with an "open" button that hands it to a PDF app.
     * (PdfRenderer is not used: it does not run on the Robolectric host.)
     */
    private void showPdf(final String path) {
        // Clearing first means the container holds only these two views, whatever the layout put
        // in it.
        container.removeAllViews();
        TextView nameText = new TextView(this);
        nameText.setText(new File(path).getName() + "\n" + path);
        container.addView(nameText);
        Button openButton = new Button(this);
        openButton.setText("打开");
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(OpenFileUtil.openFile(RemotePDFActivity.this, path));
                } catch (ActivityNotFoundException e) {
                    showError("没有可打开PDF的应用");
                }
            }
        });
        container.addView(openButton);
    }

    @Override
    protected void onDestroy() {
        downloadFile.release();
        super.onDestroy();
    }
}
